/*
 * Handles the result code of a password change. On "200", it updates the stored password and moves
 * to SettingActivity, closing this screen. "400", "403" and "500" each get their own handling, and
 * any other value is ignored.
 */
package com.brateza.loan.activity;

import android.content.Intent;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

import java.util.List;

/**
 * 密码修改回调函数
 */
class PasswordChangeCallback implements ParamsTransformer {

    final ChangePasswordActivity activity;

    /** 密码 */
    private final String password;

    /**
     * 构造函数
     *
     * @param activity 密码修改Activity
     * @param password 密码
     */
    PasswordChangeCallback(ChangePasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public List transform(List params) {
        // An empty params list does nothing, and a null list would throw.
        if (!params.isEmpty()) {
            String content = (String) params.get(0);
            if (content.equals("200")) {
                ToastHelper.showShort("密码修改成功");
                Intent intent = new Intent(activity,
                        SettingActivity.class);
                // The account keeps the new password so later logins through TApplication use it.
                TApplication.instance.getAccount().setPassword(password);
                activity.startActivity(intent);
                // The change screen is finished after SettingActivity starts, so back does not
                // return to it.
                activity.finish();
            } else if (content.equals("400")) {
                ToastHelper.showShort("密码错误");
            } else if (content.equals("403")) {
                // A "403" logs the user out without a toast and leaves this screen open.
                TApplication.instance.logout();
            } else if (content.equals("500")) {
                ToastHelper.showShort("修改失败，服务器错误");
            }
        }

        return null;
    }

}
