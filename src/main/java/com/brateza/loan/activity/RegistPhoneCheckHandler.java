/*
 * Acts on the answer to a phone-registered check. The string true blocks code requests and shows a
 * toast at the top of the screen. The string false allows code requests and asks for a code at
 * once.
 */
package com.brateza.loan.activity;

import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

class RegistPhoneCheckHandler implements ParamsTransformer {

    final RegistActivity activity;

    RegistPhoneCheckHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List list) {
        if (!list.isEmpty()) {
            String s = (String) list.get(0);
            // Any value other than exactly true or false leaves canGetCode as it was and shows
            // nothing.
            if (s.equals("true")) {
                activity.canGetCode = false;
                ToastHelper toast = new ToastHelper("号码已经被注册", Toast.LENGTH_SHORT);
                // Shown at the top, 96 px down.
                toast.setGravity(Gravity.TOP, 0, 96);
                toast.show2();
            } else if (s.equals("false")) {
                activity.canGetCode = true;
                // canGetCode is set before requestCode runs, so the request sees the permitted
                // state.
                activity.requestCode();
            }
        }
        return null;
    }
}
