/*
 * Re-runs the activity's input validation, passing null, whenever the view it is attached to gains
 * focus.
 */
package com.brateza.loan.activity;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {

    final CalculatResultNextActivity activity;

    FocusChangeListener(CalculatResultNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            activity.validateInputs(null);
        }
    }

}
