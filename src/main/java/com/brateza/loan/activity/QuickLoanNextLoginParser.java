/*
 * Parses a JSON response body into a list of booleans, with the successed flag at index 0 and the
 * registed flag at index 1. A failure to read or parse is reported against the activity.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class QuickLoanNextLoginParser implements EntityParser {

    final QuickLoanNextActivity activity;

    QuickLoanNextLoginParser(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public List parse(HttpEntity entity) {
        DebugLog.log("已经有数据返回了");
        DebugLog.log("aaaaaaaaa");
        DebugLog.log("aaaaaaaaa");
        // Stays null if reading the body or building the JSONObject throws.
        ArrayList result = null;
        try {
            String body = EntityUtils.toString(entity);
            JSONObject json = new JSONObject(body);
            DebugLog.log("json:" + body);
            // The list is assigned before the getBoolean calls, so if successed parses but
            // registed is missing, the one-element list built so far is returned.
            result = new ArrayList();
            result.add(json.getBoolean("successed"));
            result.add(json.getBoolean("registed"));
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
        return result;
    }
}
