/*
 * When the phone field gains focus, the phone-and-code check in ForgetPasswordActivity runs with a
 * null argument; losing focus does nothing.
 */
package com.brateza.loan.activity;

import android.view.View;

/**
 * 电话框获取焦点侦听器
 */
class ForgetPasswordFocusListener implements View.OnFocusChangeListener {

    final ForgetPasswordActivity activity;

    /**
     * 构造函数
     *
     * @param activity 忘记密码Activity
     */
    ForgetPasswordFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.checkPhoneAndCode(null);
        }
    }
}
