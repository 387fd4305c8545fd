/*
 * Passes each page index reported by the horizontal scroll widget straight to the fragment's
 * onScrollChanged and adds no logic of its own.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.HorizontalScrollListener;

class QuetionBossOneItemListener implements HorizontalScrollListener {
    final QuetionBossOne fragment;

    QuetionBossOneItemListener(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int pageIndex) {
        fragment.onScrollChanged(pageIndex);
    }
}
