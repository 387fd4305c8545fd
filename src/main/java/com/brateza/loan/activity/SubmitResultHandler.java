/*
 * Handles the result of submitting a loan application. On status 200 it shows a success dialog and
 * finishes the app's tracked activities. Any other status shows a failure toast, and in both cases
 * an open register dialog is closed.
 */
package com.brateza.loan.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;

import java.util.List;

/**
 * Owns the success dialog that its dismiss listener closes.
 */
class SubmitResultHandler implements ParamsTransformer {
    final MainActivity activity;
    /**
     * Created on the first success and reused for later ones.
     */
    Dialog successDialog;
    private final HttpRequester request;

    SubmitResultHandler(MainActivity mainActivity, HttpRequester httpRequester) {
        activity = mainActivity;
        request = httpRequester;
    }

    @Override
    public List transform(List params) {
        // With no response, nothing is shown and the register dialog stays open.
        if (request.getResponse() != null) {
            int statusCode = request.getResponse().getStatusLine()
                    .getStatusCode();
            DebugLog.log("statucode=" + statusCode);
            if (statusCode == 200) {
                // The dialog view is inflated only once, so later successes show the same dialog.
                if (successDialog == null) {
                    successDialog = new Dialog(MainActivity.instance,
                            R.style.MyDialog);
                    View dialogView = this.activity.inflater.inflate(
                            R.layout.dialog, null);
                    TextView dialogTitle = (TextView) dialogView
                            .findViewById(R.id.dialog_title);
                    dialogTitle.setText("我们的顾问");
                    TextView infoView = (TextView) dialogView
                            .findViewById(R.id.dialog_info);
                    infoView.setText("信息已提交");
                    successDialog.setContentView(dialogView);
                    View button = dialogView
                            .findViewById(R.id.dialog_confirm);
                    // The confirm button closes the dialog through the listener that holds this
                    // handler.
                    button
                            .setOnClickListener(new DismissDialogClickListener(
                                    this));
                }
                successDialog.show();
                // The dialog is shown before the tracked activities are finished.
                TApplication.instance.finishActivities();
            } else {
                ToastHelper.showShort("申请失败");
            }
            // Runs for both outcomes, but only when a response exists.
            if (this.activity.registerDialog.isShowing()) {
                this.activity.registerDialog.dismiss();
            }
        }
        // Always returns null; the outcome shows only in the UI.
        return null;
    }
}
