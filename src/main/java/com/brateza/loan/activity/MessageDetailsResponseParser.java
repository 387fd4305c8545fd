/*
 * Reads a message details response body and logs it without turning it into any data.
 */
package com.brateza.loan.activity;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class MessageDetailsResponseParser implements EntityParser {
    final MessageDetailsActivity activity;

    MessageDetailsResponseParser(MessageDetailsActivity messageDetailsActivity) {
        activity = messageDetailsActivity;
    }

    @Override
    public List parse(HttpEntity httpEntity) {
        try {
            // Reading the entity consumes it; a read failure is reported against the activity.
            String content = EntityUtils.toString(httpEntity);
            //解析出来消息体来咯
            DebugLog.log(content);
        } catch (Exception e) {
            ErrorReporter.report(this.activity, e);
        }
        // Always returns null, so whatever consumes this result gets no parsed message data.
        return null;
    }
}
