/*
 * Handles the result code of a password reset. On "200", it logs in with the new password and
 * shows the success dialog. "400" and "500" get their own toasts, and any other code is ignored.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 重置密码回调函数
 */
class ResetPasswordCallback implements com.brateza.loan.http.ParamsTransformer {

    final ForgetPasswordActivity activity;

    /**
     * 构造函数
     *
     * @param activity 忘记密码Activity
     */
    ResetPasswordCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List params) {
        // An empty list is ignored, and a null list would throw.
        if (!params.isEmpty()) {
            String content = (String) params.get(0);
            if (content.equals("200")) {
                ToastHelper.showShort("密码修改成功,正在登陆");
                try {
                    // autoLogin sends the login request; its response goes to the login callback
                    // on its own path.
                    activity.autoLogin();
                } catch (UnsupportedEncodingException e) {
                    ErrorReporter.report(activity, e);
                }
                // The success dialog is shown even if autoLogin threw the encoding exception
                // above.
                activity.showSuccessDialog();
            } else if (content.equals("400")) {
                ToastHelper.showShort("你的输入有误");
            } else if (content.equals("500")) {
                ToastHelper.showShort("服务器错误");
            }
        }

        return null;
    }

}
