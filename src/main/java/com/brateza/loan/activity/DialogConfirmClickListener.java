/*
 * Handles the confirm button of the dialog that ApplyFailureCallback shows. It closes the dialog,
 * finishes the tracked activities and shows a success toast.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.ToastHelper;

class DialogConfirmClickListener implements View.OnClickListener {

    private final ApplyFailureCallback parent;

    DialogConfirmClickListener(ApplyFailureCallback parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The dialog is reached through the parent callback's activity and is dismissed only if it
        // is still showing.
        if (parent.activity.dialog.isShowing()) {
            parent.activity.dialog.dismiss();
        }
        TApplication.finishActivities();
        ToastHelper.showShort("申请成功");
    }

}
