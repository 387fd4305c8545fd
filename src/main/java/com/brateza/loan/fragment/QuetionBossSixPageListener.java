/*
 * Forwards each page index from the widget, unchanged, to the fragment's onLowScroll, so the
 * fragment alone interprets the index.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnPageSelectedListener;

class QuetionBossSixPageListener implements OnPageSelectedListener {
    final QuetionBossSix fragment;

    QuetionBossSixPageListener(QuetionBossSix fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int pageIndex) {
        fragment.onLowScroll(pageIndex);
    }
}
