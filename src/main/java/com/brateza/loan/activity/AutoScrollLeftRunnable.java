package com.brateza.loan.activity;

import android.annotation.SuppressLint;

/**
 * Scrolls one item left and repeats every 20 ms while the position is still at or past defaultAge
 * items.
 */
class AutoScrollLeftRunnable implements Runnable {
    final QuestionAgeActivity activity;

    /**
     * Creates a new instance of this [AutoScrollLeftRunnable].
     * @param questionAgeActivity The [QuestionAgeActivity] instance.
     */
    AutoScrollLeftRunnable(QuestionAgeActivity questionAgeActivity) {
        activity = questionAgeActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        activity.scrollView.scrollBy(-activity.itemHeight, 0);
        // For example, with itemHeight 50 and defaultAge 30 it stops once scrollPosition drops
        // below 1500.
        if (activity.scrollPosition < activity.defaultAge * activity.itemHeight) {
            // Not reposting ends the scroll; the main thread is left as it is.
        } else {
            activity.handler.postDelayed(this, 20);
        }
    }
}
