/*
 * Passes each page-selection scroll count to the third boss question activity's top-scroll handler
 * and holds no state beyond that activity.
 */
package com.brateza.loan.activity;

import com.brateza.loan.widget.OnPageSelectedListener;

class QuestionBossThreeValueListener implements OnPageSelectedListener {

    final QuestionBossThreeActivity activity;

    QuestionBossThreeValueListener(QuestionBossThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int count) {
        activity.onTopScrolled(count);
    }
}
