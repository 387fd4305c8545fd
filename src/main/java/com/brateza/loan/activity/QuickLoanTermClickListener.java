package com.brateza.loan.activity;

import android.view.View;

/**
 * Handles a choice in the loan term dialog.
 */
class QuickLoanTermClickListener implements View.OnClickListener {

    final QuickLoanActivity activity;

    QuickLoanTermClickListener(QuickLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each option sets the label and a seek bar step, from 0 for 3 months up to 5 for 36
        // months.
        switch (view.getId()) {
        case 2131427645:
            activity.termText.setText("3\u4E2A\u6708");
            QuickLoanActivity.setTermProgress(activity, 0);
            break;

        case 2131427646:
            activity.termText.setText("6\u4E2A\u6708");
            QuickLoanActivity.setTermProgress(activity, 1);
            break;

        case 2131427647:
            activity.termText.setText("12\u4E2A\u6708");
            QuickLoanActivity.setTermProgress(activity, 2);
            break;

        case 2131427648:
            activity.termText.setText("18\u4E2A\u6708");
            QuickLoanActivity.setTermProgress(activity, 3);
            break;

        case 2131427649:
            activity.termText.setText("24\u4E2A\u6708");
            QuickLoanActivity.setTermProgress(activity, 4);
            break;

        case 2131427650:
            activity.termText.setText("36\u4E2A\u6708");
            QuickLoanActivity.setTermProgress(activity, 5);
            break;
        }
        // Runs for any clicked view, so the dialog closes even when no id matches.
        activity.dialog.dismiss();
    }
}
