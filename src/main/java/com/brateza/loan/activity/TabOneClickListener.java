/*
 * Switches MainActivity to page 1 and closes the activities that TApplication tracks.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

/**
 * 按钮1击事件侦听器
 */
class TabOneClickListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    /**
     * 构造函数
     *
     */
    TabOneClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page is set through the static MainActivity instance, so it must exist when this
        // runs.
        MainActivity.instance.setCurrentPage(1);
        TApplication.instance.finishActivities();
    }
}
