/*
 * A click on the next-step page performs a back press and then closes this activity.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.util.AppUtil;

/**
 * 了解贷款下一步页面的点击侦听器
 */
class KnowLoanNextClickListener implements View.OnClickListener {

    final KnowLoanNextActivity activity;

    /**
     * 构造函数
     *
     * @param activity 了解贷款的下一步
     */
    KnowLoanNextClickListener(KnowLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 先回退再关闭这个Activity
        AppUtil.pressBack(activity);
        // The activity is finished explicitly, whatever the back press did.
        activity.finish();
    }
}
