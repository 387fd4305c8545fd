/*
 * Background countdown that posts the remaining seconds to the activity's handler once a second
 * for 60 seconds, then posts -1 to mark the end.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ErrorReporter;

class QuickLoanNextCountdownThread extends Thread {

    final QuickLoanNextActivity activity;

    QuickLoanNextCountdownThread(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 1; i <= 60; i++) {
            try {
                Thread.sleep(1000L);
                // On the first pass i is 1, so 59 is sent; the last pass sends 0.
                activity.handler.sendEmptyMessage(60 - i);
            } catch (InterruptedException interruptedexception) {
                ErrorReporter.report(activity, interruptedexception);
            }
        }

        // Sent after the loop whatever happened inside it, so the button label is restored even if
        // a sleep was interrupted.
        activity.handler.sendEmptyMessage(-1);
    }
}
