package com.brateza.loan.fragment;

import android.annotation.SuppressLint;

/**
 * Steps the scroll view left by one itemWidth per run, reposting through the handler until the
 * offset drops below the threshold.
 */
class QuetionEmployeeTowAutoScrollBackTask implements Runnable {
    final QuetionEmployeeTow fragment;

    QuetionEmployeeTowAutoScrollBackTask(QuetionEmployeeTow fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        fragment.scrollView.scrollBy(-fragment.itemWidth, 0);
        // Stops once scrollOffset falls below scrollSteps times itemWidth, for example below 500
        // with 5 steps of 100.
        if (fragment.scrollOffset < fragment.scrollSteps * fragment.itemWidth) {
            // Not reposting ends the scroll; the main thread is left as it is.
        } else {
            fragment.handler.postDelayed(this, 20L);
        }
    }
}
