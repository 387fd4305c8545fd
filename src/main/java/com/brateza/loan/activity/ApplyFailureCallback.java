/*
 * Handles the reply to a loan application request by reading the status code from the
 * HttpRequester rather than from the list it is given. A 200 status opens a confirmation dialog on
 * the activity, and its confirm button is wired to a DialogConfirmClickListener. Any other status
 * shows the server's x-message headers as toasts. Exceptions are reported against the activity.
 */
package com.brateza.loan.activity;

import android.app.Dialog;
import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;

class ApplyFailureCallback implements ParamsTransformer {

    final CalculatResultNextActivity activity;
    private final HttpRequester response;

    ApplyFailureCallback(CalculatResultNextActivity activity, HttpRequester response){
        this.activity = activity;
        this.response = response;
    }

    /**
     * Returns null on every path. The list argument is never read, and the outcome comes only from
     * the requester's stored response.
     */
    @Override
    public List transform(List list) {
        try {
            // When the requester holds no response, nothing is shown.
            if (response.getResponse() == null) {
                return null;
            }
            int stateCode = response.getResponse().getStatusLine()
                                    .getStatusCode();
            if (stateCode == 200) {
                // The dialog is built once and cached on the activity, so a later 200 reuses the
                // same dialog and its confirm listener.
                if (activity.dialog == null) {
                    activity.dialog = new Dialog(activity, R.style.popdialog);
                    View dlgView = activity.inflater.inflate(
                            R.layout.popup_dialog, null);
                    activity.dialog.setContentView(dlgView);
                    dlgView.findViewById(R.id.pop_btnConfirm)
                           .setOnClickListener(new DialogConfirmClickListener(this));
                }
                activity.dialog.show();
            } else {
                // 错误代码
                Header[] errorMsg = response.getResponse()
                                            .getHeaders("x-message");
                // With no x-message header there is nothing specific to show, so a generic
                // unknown-reason failure toast is used.
                if (errorMsg == null || errorMsg.length == 0) {
                    ToastHelper.showShort("申请失败，原因不明");
                } else {
                    // Each header value is URL-decoded as UTF-8 and shown in its own toast, so two
                    // headers produce two toasts. A malformed escape makes decode throw, which
                    // skips the remaining headers.
                    for (Header message : errorMsg) {
                        String msg = message.getValue();
                        msg = URLDecoder.decode(msg, "utf-8");
                        ToastHelper.showShort("申请失败，" + msg);
                        DebugLog.log("msg:" + msg);
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
        return null;
    }

}
