/*
 * Forwards each page index from the widget, unchanged, to the fragment's onFirstScroll, so the
 * fragment alone decides what the index means.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnPageSelectedListener;

class QuetionBossFivePageListener implements OnPageSelectedListener {
    final QuetionBossFive fragment;

    QuetionBossFivePageListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int pageIndex) {
        fragment.onFirstScroll(pageIndex);
    }
}
