/*
 * Counts down 60 seconds for the verification code, posting the seconds left to the timer handler
 * each second and -1 at the end.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ErrorReporter;

class VerifyCodeCountdownThread extends Thread {
    final MainActivity activity;

    VerifyCodeCountdownThread(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        for (int i = 1; i <= 60; i++) {
            try {
                Thread.sleep(1000);
                // The posts run from 59 to 0; an interrupted sleep skips that second's post.
                activity.timerHandler.sendEmptyMessage(60 - i);
            } catch (InterruptedException e) {
                ErrorReporter.report(activity, e);
            }
        }
        activity.timerHandler.sendEmptyMessage(-1);
    }
}
