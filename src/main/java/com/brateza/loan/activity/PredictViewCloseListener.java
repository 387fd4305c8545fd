package com.brateza.loan.activity;

import android.view.View;

/**
 * Finishes the predict view screen when the bound view is clicked.
 */
class PredictViewCloseListener implements View.OnClickListener {
    final PredictViewActivity activity;

    PredictViewCloseListener(PredictViewActivity predictViewActivity) {
        this.activity = predictViewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
