/*
 * A click on the loan-info page closes every activity that TApplication tracks.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

/**
 * 贷款点击
 */
class KnownLoanClickListener implements View.OnClickListener {

    final KnownLoanActivtity activity;

    /**
     * 构造函数
     *
     * @param activity 了解贷款的Activity
     */
    KnownLoanClickListener(KnownLoanActivtity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TApplication.instance.finishActivities();
    }
}
