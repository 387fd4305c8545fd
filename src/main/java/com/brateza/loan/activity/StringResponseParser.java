/*
 * Reads a response body as a string and returns it as a one-element list.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class StringResponseParser implements EntityParser {
    final MainActivity activity;

    StringResponseParser(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public List parse(HttpEntity httpEntity) {
        DebugLog.log("已经有数据返回了");
        List<String> data = null;
        try {
            // If reading fails, data is still null, so the method returns null instead of an empty
            // list.
            String content = EntityUtils.toString(httpEntity);
            DebugLog.log(content);
            data = new ArrayList<String>();
            data.add(content);
        } catch (Exception e) {
            ErrorReporter.report(this.activity, e);
        }
        // On success the list holds exactly the body text; on failure the error has already been
        // reported.
        return data;
    }
}
