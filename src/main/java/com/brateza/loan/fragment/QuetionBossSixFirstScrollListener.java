/*
 * Receives touch-down and touch-up events from the first scroll widget of a QuetionBossSix
 * fragment; both callbacks have empty bodies, so the fragment goes unread.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnScrollStateListener;

class QuetionBossSixFirstScrollListener implements OnScrollStateListener {
    final QuetionBossSix fragment;

    QuetionBossSixFirstScrollListener(QuetionBossSix fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onTouchUp(int scrollX) {
    }
}
