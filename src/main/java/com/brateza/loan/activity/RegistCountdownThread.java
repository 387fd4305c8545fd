/*
 * Counts down 60 seconds for the registration screen, posting 59 down to 0 to the activity's
 * handler at one-second intervals, then -1 to mark the end.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ErrorReporter;

class RegistCountdownThread extends Thread {

    final RegistActivity activity;

    RegistCountdownThread(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 1; i <= 60; i++) {
            try {
                Thread.sleep(1000L);
                activity.handler.sendEmptyMessage(60 - i);
            } catch (InterruptedException interruptedexception) {
                // An interrupted sleep is reported and the loop goes on, so that second's message
                // is never sent.
                ErrorReporter.report(activity, interruptedexception);
            }
        }

        activity.handler.sendEmptyMessage(-1);
    }
}
