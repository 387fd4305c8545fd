/*
 * Handles the result of a quick loan application after its response has been parsed, and uses the
 * raw HTTP status to decide what the user sees. A 200 status shows a success toast, then hands the
 * second parsed value and the typed phone number to the activity's result navigation. Any other
 * status shows one failure toast per x-message header. The requester is kept so that its response
 * can be read here, because the transformer itself only receives the parsed list.
 */
package com.brateza.loan.activity;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class QuickLoanNextApplyHandler implements ParamsTransformer {

    final QuickLoanNextActivity activity;
    private final HttpRequester request;

    QuickLoanNextApplyHandler(QuickLoanNextActivity activity, HttpRequester request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public List transform(List list) {
        try {
            // When no response is stored, the method shows nothing and returns.
            if (request.getResponse() != null) {
                DebugLog.log("statecode:" + request.getResponse().getStatusLine().getStatusCode());
                if (request.getResponse().getStatusLine().getStatusCode() == 200) {
                    ToastHelper.showShort("申请成功");
                    // Index 1 is cast to Boolean, so the list must hold a Boolean at that
                    // position; a shorter list throws and lands in the catch.
                    activity.goToApplyResult((Boolean) list.get(1), activity.phoneEdit.getText().toString());
                } else {
                    Header[] headers = request.getResponse().getHeaders("x-message");
                    if (headers == null || headers.length == 0) {
                        ToastHelper.showShort("申请失败，原因不明");
                    } else {
                        for (Header header : headers) {
                            // Header values are URL-encoded UTF-8, so each is decoded before it is
                            // shown; with two headers, two toasts appear in order.
                            String message = URLDecoder.decode(header.getValue(), "utf-8");
                            ToastHelper.showShort("申请失败，" + message);
                            DebugLog.log("msg:" + message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
        // Returns null on every path, including after an exception.
        return null;
    }
}
