/*
 * Closes the registration agreement dialog on click; it checks isShowing first, so a click while
 * the dialog is hidden does nothing.
 */
package com.brateza.loan.activity;

import android.view.View;

class RegistDialogDismissListener implements View.OnClickListener {

    final RegistActivity activity;

    RegistDialogDismissListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.agreementLinkDialog.isShowing()) {
            activity.agreementLinkDialog.dismiss();
        }
    }
}
