/*
 * Click handler on the second boss question screen that hands the activity to AppUtil.pressBack,
 * so the click's effect is decided by that helper.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.util.AppUtil;

class QuestionBossTwoClickListener implements View.OnClickListener {

    final QuestionBossTwoActivity activity;

    QuestionBossTwoClickListener(QuestionBossTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtil.pressBack(activity);
    }
}
