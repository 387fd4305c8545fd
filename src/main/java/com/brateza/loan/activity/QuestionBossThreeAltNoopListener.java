/*
 * Scroll-state listener for the third boss question screen whose touch-down and touch-up callbacks
 * are both empty, so touches trigger nothing.
 */
package com.brateza.loan.activity;

import com.brateza.loan.widget.OnScrollStateListener;

class QuestionBossThreeAltNoopListener implements OnScrollStateListener {

    final QuestionBossThreeActivity activity;

    QuestionBossThreeAltNoopListener(QuestionBossThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchUp(int count) {
    }

    @Override
    public void onTouchDown() {
    }
}
