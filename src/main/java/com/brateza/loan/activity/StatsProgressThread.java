package com.brateza.loan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brateza.loan.util.ErrorReporter;

/**
 * Animates the two home page stat counters up from 0 to their targets by sending one message per
 * step to the given handler.
 */
class StatsProgressThread extends Thread {
    final MainActivity activity;
    private final int bankCount;
    private final int successCount;
    private final Handler handler;

    StatsProgressThread(MainActivity mainActivity, int num1, int num2,
            Handler handler) {
        this.activity = mainActivity;
        this.bankCount = num1;
        this.successCount = num2;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The loop runs to the larger target so the smaller counter can stop early while the other
        // keeps climbing.
        int maxCount = this.bankCount > this.successCount ? this.bankCount
                : this.successCount;
        // The last message carries i = maxCount, so both counters end on their targets.
        for (int i = 0; i <= maxCount; i++) {
            try {
                // An interrupted sleep is reported and the step still sends its message.
                Thread.sleep(1L);
            } catch (InterruptedException e) {
                ErrorReporter.report(this.activity, e);
            }
            Message message = Message.obtain();
            // Each message gets its own Bundle, since the handler reads them later on the main
            // thread.
            Bundle data = new Bundle();
            // With bankCount 3 and successCount 5, six messages go out: bank 0, 1, 2, 3, 3, 3 and
            // success 0 to 5.
            if (i < this.bankCount) {
                data.putInt("bank", i);
            } else {
                data.putInt("bank", this.bankCount);
            }
            if (i < this.successCount) {
                data.putInt("success", i);
            } else {
                data.putInt("success", this.successCount);
            }
            message.setData(data);
            this.handler.sendMessage(message);
        }
    }
}
