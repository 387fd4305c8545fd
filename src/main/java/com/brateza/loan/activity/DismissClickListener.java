/*
 * Closes the activity's menu dialog when the bound view is clicked.
 */
package com.brateza.loan.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.menuDialog.dismiss();
    }
}
