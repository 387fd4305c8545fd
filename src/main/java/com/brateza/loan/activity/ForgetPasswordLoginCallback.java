/*
 * Handles the response of the automatic login after a password reset. On status 200 it takes the
 * session cookie from the HTTP client's cookie store and reads the user fields from the JSON body.
 * It then logs the user in through TApplication and closes the activities TApplication tracks. On
 * status 400 it shows each decoded x-message header as a toast. Every path returns null.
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
 * 忘记密码登录回调
 */
class ForgetPasswordLoginCallback implements com.brateza.loan.http.ParamsTransformer {

    final ForgetPasswordActivity activity;

    /**
     * This is the requester that sent the login call; it supplies both the raw HTTP response and
     * the client whose cookie store holds the session.
     */
    private final com.brateza.loan.http.HttpRequester response;

    /**
     * 构造函数
     *
     * @param activity 忘记密码Activity
     * @param response 响应类
     */
    ForgetPasswordLoginCallback(ForgetPasswordActivity activity, com.brateza.loan.http.HttpRequester response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public List transform(List params) {
        String cookie = "";
        List<Cookie> cookies = null;
        // With no response at all, the callback returns without any toast.
        if (response.getResponse() != null) {
            int stateCode = response.getResponse().getStatusLine()
                    .getStatusCode();
            com.brateza.loan.util.DebugLog.log("用户已经登陆状态:" + stateCode);
            com.brateza.loan.util.DebugLog.log("statecode:" + stateCode);
            if (stateCode == 200) {
                // The cast assumes the requester built a DefaultHttpClient; any other client type
                // throws ClassCastException here.
                DefaultHttpClient httpClient = (DefaultHttpClient) response.getHttpClient();
                cookies = httpClient.getCookieStore().getCookies();
                // If several cookies are named JSESSIONID, the last one wins; if none is, an empty
                // string is stored as the cookie.
                for (Cookie c : cookies) {
                    String cn = c.getName();
                    if (cn.equals("JSESSIONID")) {
                        cookie = c.getValue();
                    }
                }
                // The first element of params is expected to be the body as a JSON object string.
                String jsonstr = (String) params
                        .get(0);
                JSONTokener jsonParser = new JSONTokener(jsonstr);
                try {
                    JSONObject person = (JSONObject) jsonParser
                            .nextValue();
                    // getString throws if "mobile" is missing, so this line makes the field
                    // required even though its value is not used.
                    person.getString("mobile");
                    String nickname = person.getString("callName");
                    String url = person.getString("headIconUrl");

                    // The phone and password come from the activity's fields, not from the
                    // response.
                    TApplication.instance.login(activity.phone,
                            activity.password, nickname, url, cookie);
                    TApplication.instance.setLoggedIn(true);
                } catch (Exception e) {
                    com.brateza.loan.util.ErrorReporter.report(activity, e);
                    // On any parse or login failure, this returns early, so finishActivities is
                    // not reached.
                    return null;
                }
                TApplication.instance.finishActivities();
            } else if (stateCode == 400) {
                // A 400 carries its error text in x-message headers, URL-encoded as UTF-8.
                Header[] msgs = response.getResponse().getHeaders("x-message");
                if (msgs != null && msgs.length != 0) {
                    for (Header msg : msgs) {
                        String codemsg = msg.getValue();
                        try {
                            // If decoding fails, the raw header value is still shown.
                            codemsg = URLDecoder.decode(msg.getValue(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            com.brateza.loan.util.ErrorReporter.report(activity, e);
                        }
                        com.brateza.loan.util.ToastHelper.showShort("登录失败，" + codemsg);
                        com.brateza.loan.util.DebugLog.log("msg:" + codemsg);
                    }
                } else {
                    // Status codes other than 200 and 400 reach no branch and show nothing.
                    com.brateza.loan.util.ToastHelper.showShort("登录失败，原因不明");
                }
            }
        }

        return null;
    }
}
