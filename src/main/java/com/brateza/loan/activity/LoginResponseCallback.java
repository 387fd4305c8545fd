/*
 * Handles the response to a login request. It follows the same 200 and 400 paths as the
 * forgot-password login: the session cookie and JSON user fields feed TApplication.login, and
 * x-message headers become toasts. It also clears LoginActivity.requesting on every path, so the
 * in-flight flag is always reset when the callback returns.
 */
package com.brateza.loan.activity;

import com.brateza.loan.TApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 用户登录回调
 */
class LoginResponseCallback implements com.brateza.loan.http.ParamsTransformer {

    final LoginActivity activity;

    /**
     * This requester holds the HTTP response and the client whose cookie store holds the session.
     */
    private final com.brateza.loan.http.HttpRequester response;

    /**
     * 构造函数
     *
     * @param activity 登陆Activity
     * @param response 响应类
     */
    LoginResponseCallback(LoginActivity activity, com.brateza.loan.http.HttpRequester response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public List transform(List params) {
        String cookie = "";
        List<Cookie> cookies = null;
        // With no response, the flag is cleared and no toast is shown.
        if (response.getResponse() == null) {
            activity.requesting = false;
        } else {
            int stateCode = response.getResponse().getStatusLine()
                    .getStatusCode();
            com.brateza.loan.util.DebugLog.log("用户已经登陆状态:" + stateCode);
            com.brateza.loan.util.DebugLog.log("statecode:" + stateCode);
            if (stateCode == 200) {
                // The cast requires the requester's client to be a DefaultHttpClient.
                DefaultHttpClient httpClient = (DefaultHttpClient) response.getHttpClient();
                cookies = httpClient.getCookieStore().getCookies();
                // The last JSESSIONID cookie found wins; if there is none, the cookie passed to
                // login is "".
                for (Cookie c : cookies) {
                    String cn = c.getName();
                    if (cn.equals("JSESSIONID")) {
                        cookie = c.getValue();
                    }
                }
                // params must hold the JSON body string at index 0.
                String jsonstr = (String) params
                        .get(0);
                JSONTokener jsonParser = new JSONTokener(jsonstr);
                try {
                    JSONObject person = (JSONObject) jsonParser
                            .nextValue();
                    // getString throws if "mobile" is absent, which routes the response to the
                    // failure path below.
                    person.getString("mobile");
                    String nickname = person.getString("callName");
                    String url = person.getString("headIconUrl");

                    // The credentials come from the activity's fields.
                    TApplication.instance.login(activity.phone,
                            activity.password, nickname, url, cookie);
                    TApplication.instance.setLoggedIn(true);
                } catch (Exception e) {
                    com.brateza.loan.util.ErrorReporter.report(activity, e);
                    // The flag must be cleared here too, because this early return skips the reset
                    // at the end.
                    activity.requesting = false;
                    return null;
                }
                // finishActivities runs only after a successful parse and login.
                TApplication.instance.finishActivities();
            } else if (stateCode == 400) {
                // A 400 reports its reason in URL-encoded x-message headers, and each one gets its
                // own toast.
                Header[] msgs = response.getResponse().getHeaders("x-message");
                if (msgs != null && msgs.length != 0) {
                    for (Header msg : msgs) {
                        String codemsg = msg.getValue();
                        try {
                            // If decoding fails, the raw header value is shown instead.
                            codemsg = URLDecoder.decode(msg.getValue(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            com.brateza.loan.util.ErrorReporter.report(activity, e);
                        }
                        com.brateza.loan.util.ToastHelper.showShort("登录失败，" + codemsg);
                        com.brateza.loan.util.DebugLog.log("msg:" + codemsg);
                    }
                } else {
                    com.brateza.loan.util.ToastHelper.showShort("登录失败，原因不明");
                    activity.requesting = false;
                    // This branch returns early, so it clears the flag itself.
                    return null;
                }
            }
            // This is reached after a 200 success, a 400 with headers, or any other status code.
            activity.requesting = false;
        }

        return null;
    }
}
