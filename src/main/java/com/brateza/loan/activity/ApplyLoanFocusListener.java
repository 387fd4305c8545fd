/*
 * Each time a watched loan-form field gains focus, the whole loan form is checked again by calling
 * ApplyLoanActivity.checkInput with null; losing focus does nothing.
 */
package com.brateza.loan.activity;

import android.view.View;

/**
 * 焦点侦听器
 */
class ApplyLoanFocusListener implements View.OnFocusChangeListener {

    final ApplyLoanActivity activity;

    /**
     * 构造函数
     *
     * @param activity 申请贷款的Activity
     */
    ApplyLoanFocusListener(ApplyLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The null argument stands in for the view that checkInput would otherwise receive.
            activity.checkInput(null);
        }
    }
}
