/*
 * Handles the server's answer to a nickname change. On "200", the new nickname replaces the old
 * one in the logged-in account, the profile text and the stored preferences, and the dialog
 * closes. On "403", the user is logged out and the profile state is refreshed. Any other text is
 * shown as it is.
 */
package com.brateza.loan.activity;

import android.content.SharedPreferences;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.model.Account;
import com.brateza.loan.util.ToastHelper;

import java.util.List;

/**
 * 更新昵称回调函数
 */
class NicknameUpdateCallback implements ParamsTransformer {

    final MainActivity activity;

    /** 昵称 */
    private final String nickname;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     * @param nickname 昵称
     */
    NicknameUpdateCallback(MainActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public List transform(List result) {
        // An empty result is ignored, and result must not be null.
        if (!result.isEmpty()) {
            String value = (String) result.get(0);
            if (value.equals("200")) {
                ToastHelper.showShort("修改名字成功");
                Account account = TApplication.instance
                        .getAccount();
                // login is called again with the stored name, password, URL and cookie, so only
                // the nickname changes.
                TApplication.instance.login(account.getName(),
                        account.getPassword(),
                        nickname, account.getUrl(),
                        account.getUserCookie());
                activity.profileViews.nicknameText.setText(nickname);
                SharedPreferences.Editor editor = TApplication.instance
                        .getPrefs().edit();
                // The nickname is also saved under "yby_nc", separate from the account data.
                editor.putString("yby_nc",
                        nickname);
                // commit writes the preference synchronously on the calling thread.
                editor.commit();
                activity.searchDialog.dismiss();
            } else if (value.equals("403")) {
                ToastHelper.showShort("对不起，您还没有登陆");
                TApplication.instance.logout();
                // The profile is refreshed after logout so it shows the logged-out state.
                activity.refreshProfileState();
            } else {
                // Any other value, such as a server message, is shown as a short toast.
                ToastHelper.showShort(value);
            }
        }

        return null;
    }
}
