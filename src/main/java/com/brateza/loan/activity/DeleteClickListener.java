/*
 * Dialog button handler that deletes one server message. It sends an asynchronous HTTP DELETE for
 * the message id with the account's session id. DeleteConfirmListener, given this listener, the
 * requester and the message, handles the reply.
 */
package com.brateza.loan.activity;

import android.content.DialogInterface;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.util.DebugLog;

class DeleteClickListener implements DialogInterface.OnClickListener {
	final ServerMessageActivity activity;
	private final Promotion message;

	DeleteClickListener(ServerMessageActivity activity, Promotion message){
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HttpRequester requester = new HttpRequester(activity);
		// With no entity parser set, the reply is judged by its status code rather than by a
		// parsed body.
		requester.setEntityParser(null);
		requester.setListFilter(new DeleteConfirmListener(this, requester, message));
		// %d formats the id as a number, so getId must return an integral type.
		String urlStr = String.format("https://www.loanapp.example/api/message/delete/%d", message.getId());
		DebugLog.log("删除url:" + urlStr);
		requester.setSessionId(TApplication.instance.getAccount().getSessionId());
		requester.deleteAsync(urlStr, null);
	}

}
