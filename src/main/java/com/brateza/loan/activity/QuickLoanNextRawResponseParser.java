/*
 * Reads a response body as text, logs it, and returns it as the only element of a list; a read
 * failure is reported against the activity and the method returns null.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class QuickLoanNextRawResponseParser implements EntityParser {

    final QuickLoanNextActivity activity;

    QuickLoanNextRawResponseParser(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public List parse(HttpEntity entity) {
        DebugLog.log("已经有数据返回了");
        ArrayList result = null;
        try {
            DebugLog.log("正在打印httpEntity");
            String body = EntityUtils.toString(entity);
            DebugLog.log("httpentity:" + body);
            DebugLog.log("打印httpEntity成功");
            // Created only after the body has been read, so the result is either null or a list
            // holding exactly one string.
            result = new ArrayList();
            result.add(body);
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
        return result;
    }
}
