/*
 * Updates the registration screen's validation-code button from countdown messages: non-negative
 * values show the remaining seconds, and a negative value restores the get-code label.
 */
package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.brateza.loan.R;

class RegistCountdownHandler extends Handler {

    final RegistActivity activity;

    RegistCountdownHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // A message of 0 still shows 0 seconds; the label is reset only once a negative value
        // arrives.
        if (message.what < 0) {
            ((Button) activity.findViewById(R.id.signup_validatecode_button)).setText("获取验证码");
        } else {
            ((Button) activity.findViewById(R.id.signup_validatecode_button)).setText(message.what + "秒");
        }
    }
}
