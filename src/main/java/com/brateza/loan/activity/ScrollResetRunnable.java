package com.brateza.loan.activity;

/**
 * Jumps the scroll view to the start, then runs the scroll check.
 */
class ScrollResetRunnable implements Runnable {
    final QuestionAgeActivity activity;

    /**
     * Creates a new instance of this [ScrollResetRunnable].
     * @param questionAgeActivity The [QuestionAgeActivity] instance.
     */
    ScrollResetRunnable(QuestionAgeActivity questionAgeActivity) {
        activity = questionAgeActivity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
        // The check is posted after scrollTo, so it reads the reset position.
        activity.handler.post(activity.scrollCheckRunnable);
    }
}
