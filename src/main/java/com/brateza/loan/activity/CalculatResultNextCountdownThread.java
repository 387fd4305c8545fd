/*
 * Runs a 60-second countdown off the UI thread, posting the remaining seconds to the activity's
 * handler once per second and finally a -1 to reset the button.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ErrorReporter;

class CalculatResultNextCountdownThread extends Thread {

    final CalculatResultNextActivity activity;

    CalculatResultNextCountdownThread(CalculatResultNextActivity activity){this.activity = activity;}

    public void run() {
        // Each pass sleeps one second and then sends 60 - i, so the messages run 59, 58, … 0.
        for (int i = 1; i <= 60; i++) {
            try {
                Thread.sleep(1000);
                activity.handler.sendEmptyMessage(60 - i);
            } catch (InterruptedException e) {
                // An interrupt is reported but does not stop the loop, so the countdown keeps
                // going.
                ErrorReporter.report(activity, e);
            }
        }
        activity.handler.sendEmptyMessage(-1);
    }
}
