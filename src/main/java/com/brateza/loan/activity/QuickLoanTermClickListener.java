/*
 * Handles taps on the term choices in the quick loan dialog. It writes the chosen term into the
 * term text, moves the term bar to the matching slot, then closes the dialog. Slots run from 0 to
 * 5 in the same order as the seek bar's term ranges.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.R;

class QuickLoanTermClickListener implements View.OnClickListener {

    final QuickLoanActivity activity;

    QuickLoanTermClickListener(QuickLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.quick_loan_dialog_3:
            activity.termText.setText("3个月");
            // setTermProgress is given the slot index, not a raw progress value; slot 0 pairs with
            // 3 months.
            QuickLoanActivity.setTermProgress(activity, 0);
            break;

        case R.id.quick_loan_dialog_6:
            activity.termText.setText("6个月");
            QuickLoanActivity.setTermProgress(activity, 1);
            break;

        case R.id.quick_loan_dialog_12:
            activity.termText.setText("12个月");
            QuickLoanActivity.setTermProgress(activity, 2);
            break;

        case R.id.quick_loan_dialog_18:
            activity.termText.setText("18个月");
            QuickLoanActivity.setTermProgress(activity, 3);
            break;

        case R.id.quick_loan_dialog_24:
            activity.termText.setText("24个月");
            QuickLoanActivity.setTermProgress(activity, 4);
            break;

        case R.id.quick_loan_dialog_36:
            activity.termText.setText("36个月");
            QuickLoanActivity.setTermProgress(activity, 5);
            break;
        }
        // Runs for every click, so a view with an unlisted id still closes the dialog without
        // changing the term.
        activity.dialog.dismiss();
    }
}
