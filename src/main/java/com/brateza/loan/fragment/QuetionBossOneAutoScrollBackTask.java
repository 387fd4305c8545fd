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
            Thread.currentThread().interrupt();
        } else {
            fragment.handler.postDelayed(fragment.scrollTask, 20L);
        }
    }
}
