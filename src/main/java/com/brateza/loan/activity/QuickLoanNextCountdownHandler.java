/*
 * Updates the get-code button on the quick loan next screen from countdown messages. A
 * non-negative what shows that many seconds, and a negative what restores the original label.
 */
package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.brateza.loan.R;

class QuickLoanNextCountdownHandler extends Handler {

    final QuickLoanNextActivity activity;

    QuickLoanNextCountdownHandler(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // A message of 0 still shows 0 seconds; the label is reset only once a negative value
        // arrives.
        if (message.what < 0) {
            ((Button) activity.findViewById(R.id.getCodeButton)).setText("获取验证码");
        } else {
            ((Button) activity.findViewById(R.id.getCodeButton)).setText(message.what + "秒");
        }
    }
}
