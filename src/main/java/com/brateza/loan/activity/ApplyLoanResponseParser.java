/*
 * Reads an HTTP response body for the loan application screen into a one-element list of its text,
 * and reports any read failure against the owning activity.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class ApplyLoanResponseParser implements EntityParser {

    /**
     * Used here only as the context handed to the error reporter.
     */
    final ApplyLoanActivity activity;

    ApplyLoanResponseParser(ApplyLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public List parse(HttpEntity entity) {
        // Stays null if reading the body throws, so callers get null rather than an empty list.
        List list = null;
        try {
            String body = EntityUtils.toString(entity);
            DebugLog.log("status code :" + body);
            list = new ArrayList();
            list.add(body);
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
        return list;
    }
}
