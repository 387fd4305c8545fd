package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

/**
 * Maps the registration status string to a user message.
 */
class RegistResultHandler implements ParamsTransformer {

    final RegistActivity activity;

    RegistResultHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List list) {
        // An empty list does nothing, and a null list would throw here.
        if (!list.isEmpty()) {
            String s = (String) list.get(0);
            // Status codes arrive as strings; any value not handled here is ignored silently.
            if (s.equals("200")) {
                ToastHelper.showShort("\u6CE8\u518C\u6210\u529F,\u8BF7\u767B\u9646");
                // After success a confirmation dialog is shown.
                activity.showConfirmDialog();
            } else if (s.equals("400")) {
                ToastHelper.showShort("\u4F60\u7684\u8F93\u5165\u6709\u8BEF");
            } else if (s.equals("500")) {
                ToastHelper.showShort("\u670D\u52A1\u5668\u9519\u8BEF");
            }
        }
        return null;
    }
}
