package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

/**
 * Parses the login response into two flags.
 */
class QuickLoanNextLoginParser implements EntityParser {

    final QuickLoanNextActivity activity;

    QuickLoanNextLoginParser(QuickLoanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public List parse(HttpEntity httpentity) {
        DebugLog.log("\u5DF2\u7ECF\u6709\u6570\u636E\u8FD4\u56DE\u4E86");
        DebugLog.log("aaaaaaaaa");
        DebugLog.log("aaaaaaaaa");
        // Stays null if reading or parsing fails; callers must handle null.
        ArrayList arraylist = null;
        try {
            String s = EntityUtils.toString(httpentity);
            JSONObject jsonobject = new JSONObject(s);
            DebugLog.log((new StringBuilder()).append("json:").
                          append(s).toString());
            ArrayList arraylist1 = new ArrayList();
            arraylist = arraylist1;
            // Index 0 holds "successed" and index 1 holds "registed"; getBoolean throws if either
            // key is missing, and the method then returns null.
            arraylist.add(Boolean.valueOf(jsonobject.getBoolean("successed")));
            arraylist.add(Boolean.valueOf(jsonobject.getBoolean("registed")));
        } catch (Exception exception) {
            ErrorReporter.report(activity, exception);
        }
        return arraylist;
    }
}
