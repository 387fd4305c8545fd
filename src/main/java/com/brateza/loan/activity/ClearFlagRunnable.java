/*
 * Clears the activity's back-pressed flag when run, ending the window in which a second back press
 * counts.
 */
package com.brateza.loan.activity;

class ClearFlagRunnable implements Runnable {
    final MainActivity activity;

    ClearFlagRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
    }
}
