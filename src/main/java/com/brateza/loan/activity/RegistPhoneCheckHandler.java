package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

/**
 * Handles the check on whether the phone number is already registered.
 */
class RegistPhoneCheckHandler implements ParamsTransformer {

    final RegistActivity activity;

    RegistPhoneCheckHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List list) {
        if (!list.isEmpty()) {
            String s = (String) list.get(0);
            // "true" means the number is already registered, so no code is requested.
            if (s.equals("true")) {
                activity.canGetCode = false;
                ToastHelper toasthelper = new ToastHelper("\u53F7\u7801\u5DF2\u7ECF\u88AB\u6CE8\u518C", 0);
                // Shown at the top (gravity 48), 96 px down.
                toasthelper.setGravity(48, 0, 96);
                toasthelper.show2();
            } else if (s.equals("false")) {
                // The flag is set before requestCode runs, since that call may read it.
                activity.canGetCode = true;
                activity.requestCode();
            }
        }
        return null;
    }
}
