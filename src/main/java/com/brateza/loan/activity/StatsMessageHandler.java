/*
 * Writes the bank count and success count carried in each message's data into the two stat labels
 * on the home page.
 */
package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;

class StatsMessageHandler extends Handler {
    final MainActivity activity;

    StatsMessageHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A missing key reads as 0, so a message with empty data shows zeros.
        int bankNum = msg.getData().getInt("bank");
        int successNum = msg.getData().getInt("success");
        this.activity.topViews.bankCountText.setText("" + bankNum);
        this.activity.topViews.successCountText.setText("" + successNum);
    }
}
