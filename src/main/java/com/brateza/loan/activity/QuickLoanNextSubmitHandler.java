/*
 * Handles the response to a quick loan submission and picks the outcome from the raw HTTP status
 * held by the requester, not from the parsed list. A 200 status shows a success toast and opens
 * the unregistered-success screen with an int extra of 2. Any other status shows one failure toast
 * per decoded x-message header, or a generic unknown-reason toast when there are none.
 */
package com.brateza.loan.activity;

import android.content.Intent;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class QuickLoanNextSubmitHandler implements ParamsTransformer {

    final QuickLoanNextActivity activity;
    private final HttpRequester request;

    QuickLoanNextSubmitHandler(QuickLoanNextActivity activity, HttpRequester request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public List transform(List list) {
        try {
            if (request.getResponse() != null) {
                // Read once here and reused for both log lines and the branch below.
                int statusCode = request.getResponse().getStatusLine().getStatusCode();
                DebugLog.log("用户已经登陆状态:" + statusCode);
                DebugLog.log("statecode:" + statusCode);
                if (statusCode == 200) {
                    ToastHelper.showShort("申请成功");
                    Intent intent = new Intent(activity, ApplySuccessUnRegistActivity.class);
                    // Stored under the key xxxxXXXXXXXXX as the int 2; the receiving screen has to
                    // read that same key.
                    intent.putExtra("xxxxXXXXXXXXX", 2);
                    activity.startActivity(intent);
                } else {
                    Header[] headers = request.getResponse().getHeaders("x-message");
                    // A null array and an empty one both fall back to the unknown-reason toast.
                    if (headers == null || headers.length == 0) {
                        ToastHelper.showShort("申请失败，原因不明");
                    } else {
                        for (Header header : headers) {
                            // Decoding a malformed value throws and jumps to the catch, so any
                            // later headers are skipped.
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
