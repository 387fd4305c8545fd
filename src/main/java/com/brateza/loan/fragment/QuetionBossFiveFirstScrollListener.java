/*
 * Receives touch-down and touch-up scroll events for a QuetionBossFive fragment; both callbacks
 * have empty bodies, so the stored fragment is never read.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnScrollStateListener;

class QuetionBossFiveFirstScrollListener implements OnScrollStateListener {
    final QuetionBossFive fragment;

    QuetionBossFiveFirstScrollListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onTouchUp(int scrollX) {
    }
}
