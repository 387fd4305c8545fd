/*
 * Checks the register form whenever a watched field gains or loses focus.
 */
package com.brateza.loan.activity;

import android.view.View;
import android.widget.EditText;

import com.brateza.loan.R;

class RefreshFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    RefreshFocusListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both fields are looked up again on every focus change; the hasFocus flag is ignored.
        EditText userText = (EditText) activity.registerView
                .findViewById(R.id.register_user_name);
        EditText passText = (EditText) activity.registerView
                .findViewById(R.id.register_passsword);
        activity.validateForm(userText, passText, null);
    }
}
