/*
 * Closes the success dialog of the submit result handler it was created for when its confirm
 * button is clicked.
 */
package com.brateza.loan.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final SubmitResultHandler dialogOwner;

    DismissDialogClickListener(SubmitResultHandler submitResultHandler) {
        dialogOwner = submitResultHandler;
    }

    @Override
    public void onClick(View v) {
        // Checking isShowing first makes a repeated click do nothing.
        if (this.dialogOwner.successDialog.isShowing()) {
            this.dialogOwner.successDialog.dismiss();
        }
    }
}
