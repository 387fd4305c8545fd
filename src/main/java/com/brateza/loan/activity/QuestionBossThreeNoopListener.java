/*
 * Scroll-state listener for the third boss question screen; it ignores touch-down and touch-up and
 * never reads the activity it holds.
 */
package com.brateza.loan.activity;

import com.brateza.loan.widget.OnScrollStateListener;

class QuestionBossThreeNoopListener implements OnScrollStateListener {

    final QuestionBossThreeActivity activity;

    QuestionBossThreeNoopListener(QuestionBossThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchUp(int count) {
    }

    @Override
    public void onTouchDown() {
    }
}
