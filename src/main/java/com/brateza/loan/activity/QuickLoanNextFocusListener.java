/*
 * Re-runs the quick loan next screen's input validation, passing null, each time the watched view
 * gains focus; losing focus does nothing.
 */
package com.brateza.loan.activity;

import android.view.View;

class QuickLoanNextFocusListener implements View.OnFocusChangeListener {

    final QuickLoanNextActivity activity;

    QuickLoanNextFocusListener(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        if (flag) {
            QuickLoanNextActivity.validateInput(activity, null);
        }
    }
}
