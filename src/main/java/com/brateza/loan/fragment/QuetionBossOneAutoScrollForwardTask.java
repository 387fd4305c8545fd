package com.brateza.loan.fragment;

import android.annotation.SuppressLint;

/**
 * Steps the scroll view right by one itemSpacing per run, reposting through the handler every 20
 * ms.
 */
class QuetionBossOneAutoScrollForwardTask implements Runnable {
    final QuetionBossOne fragment;

    QuetionBossOneAutoScrollForwardTask(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    // Steps forward one item every 20 ms until the last step is reached.
    @SuppressLint("NewApi")
    @Override
    public void run() {
        fragment.scrollView.scrollBy(fragment.itemSpacing, 0);
        // Stops once scrollPosition reaches the second-to-last step, for example 400 with
        // visibleCount 5 and spacing 100.
        if (fragment.scrollPosition >= fragment.visibleCount * fragment.itemSpacing - fragment.itemSpacing) {
            // Not reposting ends the scroll; the main thread is left as it is.
        } else {
            fragment.handler.postDelayed(fragment.scrollTask, 20L);
        }
    }
}
