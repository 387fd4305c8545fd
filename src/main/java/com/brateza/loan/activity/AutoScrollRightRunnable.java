package com.brateza.loan.activity;

import android.annotation.SuppressLint;

/**
 * Scrolls one item right and repeats every 20 ms until position reaches item defaultAge - 1.
 */
class AutoScrollRightRunnable implements Runnable {
    final QuestionAgeActivity activity;

    AutoScrollRightRunnable(QuestionAgeActivity questionAgeActivity) {
        activity = questionAgeActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        activity.scrollView.scrollBy(activity.itemHeight, 0);
        // For example, with itemHeight 50 and defaultAge 30 it stops once scrollPosition is at
        // least 1450.
        if (activity.scrollPosition >= (activity.defaultAge - 1)
                * activity.itemHeight) {
            // Not reposting ends the scroll; the main thread is left as it is.
        } else {
            activity.handler.postDelayed(activity.scrollCheckRunnable, 20);
        }
    }
}
