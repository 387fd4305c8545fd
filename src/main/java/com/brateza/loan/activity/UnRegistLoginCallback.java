/*
 * Processes the cookies returned by a login made after an application, walking the list in order.
 * A rememberMe cookie is saved to preferences, and a non-"200" status cookie shows a failure
 * toast. A JSESSIONID cookie is saved, the last cookie is parsed as user-info JSON and the login
 * is recorded in TApplication. The tracked activities are then finished, the main screen switches
 * to page 3 and the loop stops. The activity's submitting flag ends false unless JSESSIONID was
 * reached.
 */
package com.brateza.loan.activity;

import android.content.SharedPreferences;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class UnRegistLoginCallback implements ParamsTransformer {
    final ApplySuccessUnRegistActivity activity;

    private final String mobile;
    private final String password;
    UnRegistLoginCallback(ApplySuccessUnRegistActivity activity, String mobile, String password) {
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public List transform(List list) {
        SharedPreferences sp = TApplication.instance.getPrefs();
        Cookie userCookie;
        JSONObject p = null;
        String info = null;
        // The list must be non-null and hold only Cookie objects. An empty list skips the loop and
        // leaves submitting unchanged.
        for (int i = 0; i < list.size(); i++) {
            userCookie = (Cookie) list.get(i);
            if (userCookie.getName().equals("JSESSIONID")) {
                // The session id is stored under the "Cookie" preference key, with commit writing
                // it synchronously.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Cookie", userCookie.getValue());
                editor.commit();

                DebugLog.log(userCookie.getName());
                ToastHelper.showShort("登录成功");
                // the last cookie carries the user info as JSON
                info = ((Cookie) list.get(list.size() - 1)).getValue();
                JSONTokener jsonParser = new JSONTokener(info);
                try {
                    p = (JSONObject) jsonParser.nextValue();
                    // The value is discarded, but a missing "mobile" key throws JSONException,
                    // which skips the login call.
                    p.getString("mobile");
                    String NAME = p.getString("callName");
                    String img = p.getString("headIconUrl");
                    TApplication.instance.login(this.mobile, this.password, NAME, img, userCookie.getValue());
                } catch (JSONException e) {
                    ErrorReporter.report(activity, e);
                }
                // Runs even when JSON parsing failed, so the screens close without a login being
                // recorded.
                TApplication.finishActivities();
                MainActivity.instance.setCurrentPage(3);

                // Set just before break so this loop's reset below is skipped. With cookies
                // [rememberMe, JSESSIONID, info], submitting goes false, then true, and ends true.
                activity.submitting = true;
                // Cookies after JSESSIONID are never examined on their own, though the last one
                // has already been read as user info.
                break;

            } else if (userCookie.getName().equals("rememberMe")) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Parameter.COOKIE_REMEMBERME", userCookie.getValue());
                editor.commit();
                DebugLog.log(userCookie.getName());
            } else if (userCookie.getName().equals("status")) {
                // A status of "200" produces no toast.
                if (!userCookie.getValue().equals("200")) {
                    ToastHelper.showShort("登陆失败");
                }
            }
            // Runs for every cookie handled before JSESSIONID, so the flag stays false when no
            // JSESSIONID cookie is present.
            activity.submitting = false;
        }

        return null;
    }

}
