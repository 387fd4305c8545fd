/*
 * Processes a login reply using the HttpRequester's response and its client's cookie store. On a
 * 200 status it takes the JSESSIONID cookie and parses the first list element as JSON user info.
 * It then records the login in TApplication and finishes the tracked activities. A 400 status
 * toasts each x-message header. The activity's loggingIn flag is cleared on every path.
 */
package com.brateza.loan.activity;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.json.JSONTokener;

class LoginCallback implements ParamsTransformer {

    final ApplyNowSuccessActivity activity;
    private final HttpRequester response;
    private final String mobile;
    private final String password;
    LoginCallback(ApplyNowSuccessActivity activity, HttpRequester response, String mobile, String password) {
        this.activity = activity;
        this.response = response;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public List transform(List list) {
        // Stays empty when no cookie named JSESSIONID is found, and the empty value is then passed
        // to login.
        String JSESSIONID = "";
        // A missing response only clears the flag, with no toast.
        if (response.getResponse() == null) {
            activity.loggingIn = false;
        } else {
            int stateCode = response.getResponse().getStatusLine().getStatusCode();
            DebugLog.log("用户已经登陆状态:" + stateCode);
            DebugLog.log("statecode:" + stateCode);
            if (stateCode == 200) {
                // Requires the requester's client to be a DefaultHttpClient so its cookie store
                // can be read. This cast sits outside the try block.
                CookieStore cookieStore = ((DefaultHttpClient) response.getHttpClient()).getCookieStore();
                List<Cookie> cookies = cookieStore.getCookies();
                // Every cookie is checked, so if several are named JSESSIONID the last one wins.
                for (Cookie cookie : cookies) {
                    if (cookie.getName().equals("JSESSIONID")) {
                        JSESSIONID = cookie.getValue();
                    }
                }

                // The response body is expected as the first list element, holding a JSON object
                // string.
                String info = (String) list.get(0);
                JSONTokener jsonParser = new JSONTokener(info);
                JSONObject p;
                try {
                    p = (JSONObject) jsonParser.nextValue();
                    // The value is discarded, but getString throws when "mobile" is absent, which
                    // routes to the catch and aborts the login.
                    p.getString("mobile");
                    String name = p.getString("callName");
                    String img = p.getString("headIconUrl");
                    // Mobile and password come from the constructor, not from the response. Only
                    // the display name, icon URL and session id come from the server.
                    TApplication.instance.login(this.mobile, this.password, name, img, JSESSIONID);
                    TApplication.instance.setLoggedIn(true);
                } catch (Exception e) {
                    ErrorReporter.report(activity, e);
                    activity.loggingIn = false;
                    return null;
                }
                TApplication.finishActivities();
            }

            // 错误代码
            else {
                // Only 400 shows server messages. Any other non-200 code just falls through to
                // clearing the flag.
                if (stateCode == 400) {
                    // 错误代码
                    Header[] errorMsg = response.getResponse().getHeaders("x-message");
                    // Clears the flag itself because this early return bypasses the reset below.
                    if (errorMsg == null || errorMsg.length == 0) {
                        ToastHelper.showShort("登录失败，原因不明");
                        activity.loggingIn = false;
                        return null;
                    }
                    for (Header message : errorMsg) {
                        String msg = message.getValue();
                        // If UTF-8 decoding is unsupported, the raw header value is shown instead.
                        try {
                            msg = URLDecoder.decode(msg, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            ErrorReporter.report(activity, e);
                        }
                        ToastHelper.showShort("登录失败，" + msg);
                        DebugLog.log("msg:" + msg);

                    }
                }
            }
            // Reached after a successful login as well as after a 400 reply, so the flag is false
            // after every completed call.
            activity.loggingIn = false;
        }
        return null;
    }

}
