package com.brateza.loan.activity;

import android.widget.SeekBar;

/**
 * Keeps the amount field and term label in step with their seek bars.
 */
class QuickLoanSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final QuickLoanActivity activity;

    QuickLoanSeekBarListener(QuickLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        if (seekbar.getId() == 2131427562) {
            // Progress is zero-based, so a progress of 0 shows 1 and 9 shows 10.
            activity.moneyEdit.setText((new StringBuilder()).append(i + 1).append("\u4E07").toString());
        } else if (seekbar.getId() == 2131427565) {
            // Six progress values share each term; for example, progress 13 gives 13/6 = 2, the
            // 12-month term.
            switch (i / 6) {
            case 0:
                activity.termText.setText("3\u4E2A\u6708");
                return;

            case 1:
                activity.termText.setText("6\u4E2A\u6708");
                return;

            case 2:
                activity.termText.setText("12\u4E2A\u6708");
                return;

            case 3:
                activity.termText.setText("18\u4E2A\u6708");
                return;

            case 4:
                activity.termText.setText("24\u4E2A\u6708");
                return;

            case 5:
                activity.termText.setText("36\u4E2A\u6708");
                break;
            }
            return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // Drops focus and the keyboard from the amount field so that typing and dragging do not
        // conflict.
        activity.clearFocusFor(activity.moneyEdit);
        activity.hideKeyboard(activity.moneyEdit);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        if (seekbar.getId() != 2131427562) {
            seekbar.getId();
        }
    }
}
