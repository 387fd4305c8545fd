/*
 * Shows the verification-code countdown on the code button: a seconds label while counting and the
 * request label again once it ends.
 */
package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;

class CountdownMessageHandler extends Handler {
    final MainActivity activity;

    CountdownMessageHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while the button is null are dropped.
        if (activity.codeButton != null) {
            // A negative value is the end signal; otherwise what=42 shows as "42秒".
            if (msg.what < 0) {
                activity.codeButton.setText("获取验证码");
            } else {
                activity.codeButton.setText(msg.what + "秒");
            }
        }
    }
}
