/*
 * Opens a tapped server message. A message already marked read goes straight to the details
 * screen, while an unread one first sends an asynchronous update request for that message's id. On
 * the unread path, the detail parser and MessageReadResponseListener are attached to the requester
 * before the call starts, along with the current account's session id. Any failure, such as a
 * position outside the filtered list, is reported instead of thrown.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class ServerMessageItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ServerMessageActivity activity;

    ServerMessageItemClickListener(ServerMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // position is shifted by one for the list header
            Promotion message = (Promotion) (activity.adapter.getFilteredItems()
                                                   .get(position - 1));
            if (message.isRead()) {
                DebugLog.log("信息已经是已读状态的了，不需要再修改");
                // The Promotion itself is put in the intent under the key message, so it has to be
                // a type that an Intent extra accepts.
                Intent intent = new Intent(activity.context, MessageDetailsActivity.class);
                intent.putExtra("message", message);
                activity.context.startActivity(intent);
            } else {
                HttpRequester requester = new HttpRequester(activity);
                // The parser and filter are attached before putBodyAsync, so they are in place
                // when the response arrives.
                requester.setEntityParser(new ServerMessageDetailResponseParser(this));
                requester.setListFilter(new MessageReadResponseListener(this, requester, message));
                // %d takes the message id; for example, id 42 ends the path in /42.
                String url = String.format("https://www.loanapp.example/api/message/update/%d", message.getId());
                requester.setSessionId(TApplication.instance.getAccount()
                                                .getSessionId());
                // Sends a null body, so only the path identifies the message.
                requester.putBodyAsync(url, null);
            }
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
        }
    }
}
