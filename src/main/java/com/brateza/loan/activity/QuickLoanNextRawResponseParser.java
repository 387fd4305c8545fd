package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

/**
 * Returns the raw response body as a single string.
 */
class QuickLoanNextRawResponseParser implements EntityParser {

    final QuickLoanNextActivity activity;

    QuickLoanNextRawResponseParser(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public List parse(HttpEntity httpentity) {
        DebugLog.log("\u5DF2\u7ECF\u6709\u6570\u636E\u8FD4\u56DE\u4E86");
        // Stays null if reading fails, so callers must check for null.
        ArrayList arraylist = null;
        try {
            DebugLog.log("\u6B63\u5728\u6253\u5370httpEntity");
            String s = EntityUtils.toString(httpentity);
            DebugLog.log((new StringBuilder()).append("httpentity:").append(s).toString());
            DebugLog.log("\u6253\u5370httpEntity\u6210\u529F");
            ArrayList arraylist1 = new ArrayList();
            arraylist = arraylist1;
            // The body is also logged in full before it is returned.
            arraylist.add(s);
        } catch (Exception exception) {
            ErrorReporter.report(activity, exception);
        }
        return arraylist;
    }
}
