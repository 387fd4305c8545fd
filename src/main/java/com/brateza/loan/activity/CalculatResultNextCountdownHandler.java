/*
 * Updates the get-code button label on the UI thread from countdown messages sent by
 * CalculatResultNextCountdownThread, showing the remaining seconds or restoring the original
 * label.
 */
package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.brateza.loan.R;

class CalculatResultNextCountdownHandler extends Handler {

    final CalculatResultNextActivity activity;
    CalculatResultNextCountdownHandler(CalculatResultNextActivity activity){this.activity = activity;}

    @Override
    public void handleMessage(Message msg) {
        // A negative what marks the end of the countdown. Any other value is shown as seconds, so
        // what = 59 gives "59秒".
        if (msg.what < 0) {
            Button button = (Button) activity.findViewById(R.id.getCodeButton);
            button.setText("获取验证码");
        } else {
            Button button = (Button) activity.findViewById(R.id.getCodeButton);
            button.setText(msg.what + "秒");
        }
    }
}
