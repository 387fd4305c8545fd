/*
 * Checks the HTTP status of a finished message details request and shows a short network error
 * toast for any status other than 200.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;

class MessageDetailsStatusHandler implements ParamsTransformer {
    final MessageDetailsActivity activity;
    private final HttpRequester request;

    MessageDetailsStatusHandler(MessageDetailsActivity messageDetailsActivity,
            HttpRequester httpRequester) {
        activity = messageDetailsActivity;
        request = httpRequester;
    }

    @Override
    public List transform(List params) {
        // The status comes from the requester given at construction, not from the list passed in.
        int statusCode = this.request.getResponse().getStatusLine()
                .getStatusCode();
        // Only the toast marks a failure; the method returns null in both cases.
        if (statusCode != 200) {
            ToastHelper.showShort("网络异常");
            DebugLog.log("");
        }
        return null;
    }
}
