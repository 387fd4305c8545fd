/*
 * Passes each page-selection scroll count to the third boss question activity's bottom-scroll
 * handler and keeps no state of its own.
 */
package com.brateza.loan.activity;

import com.brateza.loan.widget.OnPageSelectedListener;

class QuestionBossThreeAltValueListener implements OnPageSelectedListener {

    final QuestionBossThreeActivity activity;

    QuestionBossThreeAltValueListener(QuestionBossThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int count) {
        activity.onBottomScrolled(count);
    }
}
