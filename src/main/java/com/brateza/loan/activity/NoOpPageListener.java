package com.brateza.loan.activity;

import com.brateza.loan.widget.HorizontalScrollStateListener;

/**
 * Takes scroll start and state events and does nothing with them.
 */
class NoOpPageListener implements HorizontalScrollStateListener {
    final QuestionAgeActivity activity;

    /**
     * Creates a new instance of this [NoOpPageListener].
     * @param questionAgeActivity The [QuestionAgeActivity] instance.
     */
    NoOpPageListener(QuestionAgeActivity questionAgeActivity) {
        activity = questionAgeActivity;
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onScrollChanged(int state) {
    }
}
