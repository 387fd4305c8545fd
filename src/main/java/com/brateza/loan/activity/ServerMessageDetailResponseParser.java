/*
 * Handles the response to marking a message as read by logging its body only. It returns null on
 * every path, so the next step receives no parsed data. Errors are reported using the activity
 * context reached through the click listener.
 */
package com.brateza.loan.activity;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class ServerMessageDetailResponseParser implements EntityParser {

    /**
     * Kept so that the activity's context can be reached for error reporting.
     */
    final ServerMessageItemClickListener parent;

    ServerMessageDetailResponseParser(ServerMessageItemClickListener listener) {
        parent = listener;
    }

    @Override
    public List parse(HttpEntity entity) {
        try {
            DebugLog.log(EntityUtils.toString(entity));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(parent.activity.context, e);
        }
        return null;
    }
}
