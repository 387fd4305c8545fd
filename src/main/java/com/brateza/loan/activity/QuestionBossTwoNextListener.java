/*
 * Click handler on the second boss question screen that starts the third boss question screen with
 * an explicit intent and does not finish the current screen.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;

class QuestionBossTwoNextListener implements View.OnClickListener {

    final QuestionBossTwoActivity activity;

    QuestionBossTwoNextListener(QuestionBossTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuestionBossThreeActivity.class);
        activity.startActivity(intent);
    }
}
