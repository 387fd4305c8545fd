/*
 * Sets the loan term from one of six option views, closes the term dialog, and recalculates the
 * loan with the chosen number of months.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.R;

class TermSelectListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    TermSelectListener(ProductDetailsActivity productDetailsActivity) {
        activity = productDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The option ids map to 3, 6, 12, 18, 24 and 36 months, so the third option sets "12".
        switch (id) {
            case R.id.im_option_zero:
                activity.monthView.setText("3");
                break;
            case R.id.im_option_first:
                activity.monthView.setText("6");
                break;
            case R.id.im_option_second:
                activity.monthView.setText("12");
                break;
            case R.id.im_option_third:
                activity.monthView.setText("18");
                break;
            case R.id.im_option_fourth:
                activity.monthView.setText("24");
                break;
            case R.id.im_option_fifth:
                activity.monthView.setText("36");
                break;
        }
        // This runs for any clicked view; an id not listed leaves the month text as it was but
        // still dismisses and recalculates.
        activity.dialog.dismiss();
        // The recalculation reads the month text just set, so the switch must run first.
        activity.updateCalculation(activity.monthView.getText().toString());
    }
}
