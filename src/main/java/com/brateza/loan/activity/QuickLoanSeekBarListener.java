/*
 * Writes the quick loan screen's two seek bars into text. The amount bar writes a whole number of
 * 万, and the term bar picks one of six fixed terms. Starting to drag either bar first clears focus
 * from the amount field and hides its keyboard.
 */
package com.brateza.loan.activity;

import android.widget.SeekBar;

import com.brateza.loan.R;

class QuickLoanSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final QuickLoanActivity activity;

    QuickLoanSeekBarListener(QuickLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        if (seekbar.getId() == R.id.quick_loan_seekbar_money) {
            // Progress starts at zero, so 0 shows 1万 and 9 shows 10万.
            activity.moneyEdit.setText((i + 1) + "万");
        } else if (seekbar.getId() == R.id.quick_loan_seekbar_qixian) {
            // Each term covers six progress steps: 0–5 give 3 months, 6–11 give 6 months, and
            // 30–35 give 36 months. Progress of 36 or more matches no case and leaves the text
            // unchanged.
            switch (i / 6) {
            case 0:
                activity.termText.setText("3个月");
                return;

            case 1:
                activity.termText.setText("6个月");
                return;

            case 2:
                activity.termText.setText("12个月");
                return;

            case 3:
                activity.termText.setText("18个月");
                return;

            case 4:
                activity.termText.setText("24个月");
                return;

            case 5:
                activity.termText.setText("36个月");
                break;
            }
            return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // Focus is cleared before the keyboard is hidden, and both act on the amount field
        // whichever bar is touched.
        activity.clearFocusFor(activity.moneyEdit);
        activity.hideKeyboard(activity.moneyEdit);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        if (seekbar.getId() != R.id.quick_loan_seekbar_money) {
            seekbar.getId();
        }
    }
}
