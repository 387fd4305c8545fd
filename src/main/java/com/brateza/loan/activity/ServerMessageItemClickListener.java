package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

/**
 * Opens a message, first marking it read on the server if needed.
 */
class ServerMessageItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ServerMessageActivity activity;

    ServerMessageItemClickListener(ServerMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        try {
            // position is shifted by one for the list header
            Promotion promotion = (Promotion) (activity.adapter.getFilteredItems()
                                                   .get(i - 1));
            // A message that is already read opens directly, with no request.
            if (promotion.isRead()) {
                DebugLog.log("\u4FE1\u606F\u5DF2\u7ECF\u662F\u5DF2\u8BFB\u72B6\u6001\u7684\u4E86\uFF0C\u4E0D\u9700\u8981\u518D\u4FEE\u6539");
                Intent intent = new Intent(activity.context, MessageDetailsActivity.class);
                intent.putExtra("message", promotion);
                activity.context.startActivity(intent);
            } else {
                // An unread message sends an update request and is handled in the response
                // callbacks.
                HttpRequester httprequester = new HttpRequester(activity);
                httprequester.setEntityParser(new ServerMessageDetailResponseParser(this));
                httprequester.setListFilter(new MessageReadResponseListener(this, httprequester, promotion));
                // The message's start time is used as the id in the URL path.
                String s = String.format("https://www.loanapp.example/api/message/update/%d", new Object[] {
                                              Long.valueOf(promotion.getId())
                                        });
                // The update request is sent with the account's session id.
                httprequester.setSessionId(TApplication.instance.getAccount()
                                                .getSessionId());
                httprequester.putBodyAsync(s, null);
            }
        } catch (Exception exception) {
            // Errors such as a bad index or cast are reported, not thrown.
            ErrorReporter.report(activity, exception);
        }
    }
}
