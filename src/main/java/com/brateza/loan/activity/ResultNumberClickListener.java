/*
 * Copies the text of a tapped option, minus its last character, into the activity's hint view and
 * then closes the popup it came from.
 */
package com.brateza.loan.activity;

import android.view.View;
import android.widget.TextView;

class ResultNumberClickListener implements View.OnClickListener {

    final CalculatResultNextActivity activity;

    ResultNumberClickListener(CalculatResultNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView.
        TextView item = (TextView) v;
        String str = item.getText().toString();
        // Drops the final character, so a label like "12月" becomes "12". The text needs at least
        // one character.
        str = str.substring(0, str.length() - 1);
        // When hintView is null, the popup is not dismissed either.
        if (activity.hintView != null) {
            activity.hintView.setText(str);
            if (activity.popupWindow != null){
                activity.popupWindow.dismiss();
            }
        }
    }

}
