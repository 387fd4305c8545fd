/*
 * Runs a 60-second countdown off the main thread, posting the seconds left to the activity's
 * handler once a second and -1 when done.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ErrorReporter;

class ApplyLoanCountdownThread extends Thread {
    final ApplyLoanActivity activity;

    ApplyLoanCountdownThread(ApplyLoanActivity applyLoanActivity) {
        activity = applyLoanActivity;
    }

    @Override
    public void run() {
        for (int i = 1; i <= 60; i++) {
            try {
                Thread.sleep(1000);
                // The first post is 59 and the last in the loop is 0; an interrupted sleep skips
                // that second's post.
                activity.handler.sendEmptyMessage(60 - i);
            } catch (InterruptedException e) {
                ErrorReporter.report(activity, e);
            }
        }
        activity.handler.sendEmptyMessage(-1);
    }
}
