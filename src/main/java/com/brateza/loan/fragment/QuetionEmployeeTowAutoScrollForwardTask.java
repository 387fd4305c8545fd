package com.brateza.loan.fragment;

import android.annotation.SuppressLint;

/**
 * Steps the scroll view right by one itemWidth per run, reposting itself through the handler every
 * 20 ms.
 */
class QuetionEmployeeTowAutoScrollForwardTask implements Runnable {
    final QuetionEmployeeTow fragment;

    QuetionEmployeeTowAutoScrollForwardTask(QuetionEmployeeTow fragment) {
        this.fragment = fragment;
    }

    // Steps forward one item every 20 ms until the last step is reached.
    @SuppressLint("NewApi")
    @Override
    public void run() {
        fragment.scrollView.scrollBy(fragment.itemWidth, 0);
        // Stops once scrollOffset reaches the second-to-last step, for example 400 with 5 steps of
        // 100.
        if (fragment.scrollOffset >= fragment.scrollSteps * fragment.itemWidth - fragment.itemWidth) {
            // Not reposting ends the scroll; the main thread is left as it is.
        } else {
            // Reposts scrollRightTask rather than this object, so the loop continues only if that
            // field refers to this task.
            fragment.handler.postDelayed(fragment.scrollRightTask, 20L);
        }
    }
}
