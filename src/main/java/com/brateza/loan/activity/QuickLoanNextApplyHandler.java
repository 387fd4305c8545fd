package com.brateza.loan.activity;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

/**
 * Acts on the quick loan apply response using the requester's HTTP status.
 */
class QuickLoanNextApplyHandler implements ParamsTransformer {

    final QuickLoanNextActivity activity;
    private final HttpRequester request;

    QuickLoanNextApplyHandler(QuickLoanNextActivity activity, HttpRequester httprequester) {
        this.activity = activity;
        request = httprequester;
    }

    /**
     * Always returns null; its effects are only toasts and navigation.
     */
    @Override
    public List transform(List list) {
        try {
            // A request with no response does nothing.
            if (request.getResponse() != null) {
                DebugLog.log((new StringBuilder()).append("statecode:").append(request.getResponse().getStatusLine().getStatusCode()).toString());
                if (request.getResponse().getStatusLine().getStatusCode() == 200) {
                    ToastHelper.showShort("\u7533\u8BF7\u6210\u529F");
                    // Relies on index 1 of the parsed list, the "registed" flag.
                    activity.goToApplyResult((Boolean) list.get(1), activity.phoneEdit.getText().toString());
                } else {
                    // On failure the server may explain why in URL-encoded x-message headers.
                    Header aheader[] = request.getResponse().getHeaders("x-message");
                    if (aheader == null || aheader.length == 0) {
                        ToastHelper.showShort("\u7533\u8BF7\u5931\u8D25\uFF0C\u539F\u56E0\u4E0D\u660E");
                    } else {
                        Header aheader1[] = aheader;
                        int i = aheader1.length;
                        // Each header gives its own toast, decoded as UTF-8.
                        for (int j = 0; j < i; j++) {
                            String s = URLDecoder.decode(aheader1[j].getValue(), "utf-8");
                            ToastHelper.showShort((new StringBuilder()).append("\u7533\u8BF7\u5931\u8D25\uFF0C").append(s).toString());
                            DebugLog.log((new StringBuilder()).append("msg:").append(s).toString());
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Decoding, cast or index errors are reported, not thrown.
            ErrorReporter.report(activity, exception);
        }
        return null;
    }
}
