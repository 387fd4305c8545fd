/*
 * Forwards each page index from the second widget, unchanged, to the fragment's onSecondScroll,
 * which keeps it apart from the first widget's onFirstScroll path.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnPageSelectedListener;

class QuetionBossFiveSecondPageListener implements OnPageSelectedListener {
    final QuetionBossFive fragment;

    QuetionBossFiveSecondPageListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int pageIndex) {
        fragment.onSecondScroll(pageIndex);
    }
}
