/*
 * Receives touch-down and touch-up events from the second scroll widget of a QuetionBossFive
 * fragment; both callbacks have empty bodies, so the fragment goes unread.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnScrollStateListener;

class QuetionBossFiveSecondScrollListener implements OnScrollStateListener {
    final QuetionBossFive fragment;

    QuetionBossFiveSecondScrollListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onTouchUp(int scrollX) {
    }
}
