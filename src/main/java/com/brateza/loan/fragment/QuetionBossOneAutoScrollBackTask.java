package com.brateza.loan.fragment;

import android.annotation.SuppressLint;

/**
 * Steps the scroll view left by one itemSpacing per run until scrollPosition drops below the
 * threshold.
 */
class QuetionBossOneAutoScrollBackTask implements Runnable {
    final QuetionBossOne fragment;

    QuetionBossOneAutoScrollBackTask(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        fragment.scrollView.scrollBy(-fragment.itemSpacing, 0);
        // Stops once scrollPosition falls below visibleCount times itemSpacing, for example below
        // 500 with visibleCount 5 and spacing 100.
        if (fragment.scrollPosition < fragment.visibleCount * fragment.itemSpacing) {
            // Not reposting ends the scroll; the main thread is left as it is.
        } else {
            fragment.handler.postDelayed(this, 20L);
        }
    }
}
