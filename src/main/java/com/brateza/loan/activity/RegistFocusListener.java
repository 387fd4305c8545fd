/*
 * Runs the registration screen's phone and code check, passing null, each time the watched view
 * gains focus; losing focus is ignored.
 */
package com.brateza.loan.activity;

import android.view.View;

class RegistFocusListener implements View.OnFocusChangeListener {

    final RegistActivity activity;

    RegistFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        if (flag) {
            activity.checkPhoneAndCode(null);
        }
    }
}
