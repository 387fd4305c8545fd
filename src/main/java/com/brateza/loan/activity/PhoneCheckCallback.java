/*
 * Checks the server's answer on whether a phone number is registered. On "true", it clears the
 * requested flag and asks for a verification code. On "false", it sets the flag and says that the
 * number is not registered.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ToastHelper;

import java.util.List;

/**
 * 手机号码检验回调函数
 */
class PhoneCheckCallback implements com.brateza.loan.http.ParamsTransformer {

    final ForgetPasswordActivity activity;

    /**
     * 构造函数
     *
     * @param activity 忘记密码Activity
     */
    PhoneCheckCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List params) {
        if (!params.isEmpty()) {
            String content = (String) params.get(0);
            if (content.equals("true")) {
                // The flag is cleared before requestVerifyCode runs, so that call starts from an
                // unrequested state.
                activity.codeRequested = false;
                activity.requestVerifyCode();
            } else if (content.equals("false")) {
                // Any other reply leaves the flag as it was.
                activity.codeRequested = true;
                ToastHelper.showShort("该号码没有注册");
            }
        }

        return null;
    }
}
