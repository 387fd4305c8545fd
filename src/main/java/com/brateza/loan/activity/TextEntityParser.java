/*
 * Reads an HTTP entity's body into a single-element string list. It differs from
 * StringEntityParser only in logging the raw body without a prefix.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class TextEntityParser implements EntityParser {

    final CalculatResultNextActivity activity;

    TextEntityParser(CalculatResultNextActivity activity){
        this.activity = activity;
    }

    @Override
    public List parse(HttpEntity entity) {
        DebugLog.log("已经有数据返回了");
        List data = null;
        try {
            // A read failure skips the list creation, so callers receive null and must handle that
            // case.
            String status = EntityUtils.toString(entity);
            DebugLog.log(status);
            data = new ArrayList();
            data.add(status);
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
        return data;
    }

}
