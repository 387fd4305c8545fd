/*
 * Interprets the status code that the server returns for a loan application with a verification
 * code. Status "1" shows a confirmation dialog whose button is handled by
 * SendCodeDialogClickListener. Codes "2" to "5" show specific error toasts. Any other value shows
 * an unknown-error toast.
 */
package com.brateza.loan.activity;

import android.app.Dialog;
import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;

import java.util.List;

class SendCodeCallback implements ParamsTransformer {

    /**
     * Kept on the callback rather than the activity, so the same dialog is reused on later
     * successes and can be reached by the click listener.
     */
    Dialog dialog;
    final ApplyLoanActivity activity;

    SendCodeCallback(ApplyLoanActivity activity){
        this.activity=activity;
    }

    @Override
    public List transform(List list) {
        // A null list only writes a log line, with no toast.
        if (list == null) {
            DebugLog.log("申请失败，返回码为空");
        } else {
            // The status is the first list element as a string. An empty list would make get(0)
            // throw.
            String status = (String) list.get(0);
            if ("1".equals(status)) {
                if (dialog == null) {
                    dialog = new Dialog(activity, R.style.popdialog);
                    View dlgView = activity.inflater.inflate(R.layout.popup_dialog, null);
                    dialog.setContentView(dlgView);
                    // The listener receives this callback so it can reach the cached dialog.
                    dlgView.findViewById(R.id.pop_btnConfirm)
                           .setOnClickListener(new SendCodeDialogClickListener(this));
                }
                dialog.show();
            } else if ("2".equals(status)) {
                ToastHelper.showShort("验证码错误");
            } else if ("3".equals(status)) {
                ToastHelper.showShort("服务器错误");
            } else if ("4".equals(status)) {
                ToastHelper.showShort("该手机号半个月内已经有订单在处理，不允许再次申请");
            } else if ("5".equals(status)) {
                ToastHelper.showShort("机构用户不允许申请贷款！");
            } else {
                ToastHelper.showShort("未知错误");
            }
        }
        return null;
    }
}
