/*
 * Finishes the message details screen when the bound view is clicked, returning to the previous
 * screen.
 */
package com.brateza.loan.activity;

import android.view.View;

class MessageDetailsCloseListener implements View.OnClickListener {
    final MessageDetailsActivity activity;

    MessageDetailsCloseListener(MessageDetailsActivity messageDetailsActivity) {
        activity = messageDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
