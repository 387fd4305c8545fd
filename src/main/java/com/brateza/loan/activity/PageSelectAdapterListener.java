package com.brateza.loan.activity;

import com.brateza.loan.widget.HorizontalScrollListener;

/**
 * Passes each horizontal scroll offset on to the activity so it can update the selected item.
 */
class PageSelectAdapterListener implements HorizontalScrollListener {
    final QuestionAgeActivity activity;

    /**
     * Creates a new instance of this [PageSelectAdapterListener].
     * @param questionAgeActivity The [QuestionAgeActivity] instance.
     */
    PageSelectAdapterListener(QuestionAgeActivity questionAgeActivity) {
        activity = questionAgeActivity;
    }

    @Override
    public void onScroll(int range) {
        activity.updateSelection(range);
    }
}
