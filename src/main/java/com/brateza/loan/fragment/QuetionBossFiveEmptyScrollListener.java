package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnScrollStateListener;

/**
 * No-op scroll-state listener; it performs no snapping.
 */
class QuetionBossFiveEmptyScrollListener implements OnScrollStateListener {
    final QuetionBossFive fragment;

    QuetionBossFiveEmptyScrollListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onTouchUp(int scrollX) {
    }
}
