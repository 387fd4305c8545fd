package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * Shows the verification code countdown on the button, on the UI thread.
 */
class QuickLoanNextCountdownHandler extends Handler {

    final QuickLoanNextActivity activity;

    QuickLoanNextCountdownHandler(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // A negative value marks the end of the countdown and restores the button's original
        // label.
        if (message.what < 0) {
            ((Button) activity.findViewById(2131427345)).setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
        } else {
            ((Button) activity.findViewById(2131427345)).setText((new StringBuilder()).append(message.what).append("\u79D2").toString());
        }
    }
}
