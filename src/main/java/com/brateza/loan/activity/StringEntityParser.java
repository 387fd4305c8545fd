/*
 * Reads an HTTP entity's whole body as a string and wraps it in a single-element list, which is
 * what the transform callbacks read with get(0).
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class StringEntityParser implements EntityParser {
    final CalculatResultNextActivity activity;

    StringEntityParser(CalculatResultNextActivity activity){this.activity = activity;}

    @Override
    public List parse(HttpEntity entity) {
        DebugLog.log("已经有数据返回了");
        List data = null;
        try {
            // EntityUtils uses the entity's declared charset, falling back to ISO-8859-1 when none
            // is given.
            String status = EntityUtils.toString(entity);
            DebugLog.log("status=" + status);
            // The list is created only after the body has been read, so a read failure returns
            // null rather than an empty list.
            data = new ArrayList();
            data.add(status);
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
        return data;
    }
}
