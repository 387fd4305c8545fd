/*
 * Click handler on the age question screen that opens the second boss question screen, using the
 * age activity as the launching context.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;

class QuestionAgeToBossTwoListener implements View.OnClickListener {
    final QuestionAgeActivity activity;

    QuestionAgeToBossTwoListener(QuestionAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuestionBossTwoActivity.class);
        activity.startActivity(intent);
    }
}
