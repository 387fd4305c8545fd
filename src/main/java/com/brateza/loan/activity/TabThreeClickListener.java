/*
 * Switches MainActivity to page 3 and closes every activity that TApplication tracks.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

/**
 * 侦听器
 */
class TabThreeClickListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    /**
     * 构造函数
     *
     * @param activity 忘记密码Activity
     */
    TabThreeClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This uses the static MainActivity instance, which must be non-null when the click
        // happens.
        MainActivity.instance.setCurrentPage(3);
        TApplication.instance.finishActivities();
    }
}
