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

/**
 * Acts on the submit response using the requester's HTTP status.
 */
class QuickLoanNextSubmitHandler implements ParamsTransformer {

    final QuickLoanNextActivity activity;
    private final HttpRequester request;

    QuickLoanNextSubmitHandler(QuickLoanNextActivity activity, HttpRequester httprequester) {
        this.activity = activity;
        request = httprequester;
    }

    @Override
    public List transform(List list) {
        try {
            if (request.getResponse() != null) {
                // The status is read once and used both for the logs and for the branch.
                int i = request.getResponse().getStatusLine().getStatusCode();
                DebugLog.log((new StringBuilder()).append("\u7528\u6237\u5DF2\u7ECF\u767B\u9646\u72B6\u6001:")
                                  .append(i).toString());
                DebugLog.log((new StringBuilder()).append("statecode:").append(i).toString());
                // Only 200 counts as success; any other code goes to the error branch.
                if (i == 200) {
                    ToastHelper.showShort("\u7533\u8BF7\u6210\u529F");
                    Intent intent = new Intent(activity, ApplySuccessUnRegistActivity.class);
                    // The receiving screen reads this integer extra under this exact key.
                    intent.putExtra("xxxxXXXXXXXXX", 2);
                    activity.startActivity(intent);
                } else {
                    // The failure reason comes from URL-encoded x-message headers, if present.
                    Header aheader[] = request.getResponse().getHeaders("x-message");
                    // With no header, a generic failure toast is shown.
                    if (aheader == null || aheader.length == 0) {
                        ToastHelper.showShort("\u7533\u8BF7\u5931\u8D25\uFF0C\u539F\u56E0\u4E0D\u660E");
                    } else {
                        Header aheader1[] = aheader;
                        int j = aheader1.length;
                        // Each header value is shown as its own toast.
                        for (int k = 0; k < j; k++) {
                            String s = URLDecoder.decode(aheader1[k].getValue(), "utf-8");
                            ToastHelper.showShort((new StringBuilder()).append("\u7533\u8BF7\u5931\u8D25\uFF0C").append(s).toString());
                            DebugLog.log((new StringBuilder()).append("msg:").append(s).toString());
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception is reported and swallowed; the method returns null.
            ErrorReporter.report(activity, exception);
        }
        return null;
    }
}
