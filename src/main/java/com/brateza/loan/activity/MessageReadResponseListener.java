/*
 * Completes opening a server message after the request that marks it read. On HTTP 200 it flags
 * the message as read, reapplies the current tab's filter, refreshes the adapter and starts
 * MessageDetailsActivity with the message as an extra. On any other status it only logs, so the
 * message is not opened.
 */
package com.brateza.loan.activity;

import android.content.Intent;

import java.util.List;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.util.DebugLog;

class MessageReadResponseListener implements ParamsTransformer{
	private final HttpRequester requester;
	final ServerMessageItemClickListener listener;
	private final Promotion message;

	MessageReadResponseListener(ServerMessageItemClickListener listener, HttpRequester requester, Promotion message){
		this.listener = listener;
		this.requester = requester;
		this.message = message;
	}


	@Override
	public List transform(List list) {
		if (requester.getResponse().getStatusLine().getStatusCode() != 200) {
			DebugLog.log("修改站内信成已读状态失败");
		}else {
			message.setRead(true);
			// Any selectedIndex other than 0 maps to filter 1, matching the two values
			// SwitchListener sets.
			if (listener.activity.selectedIndex == 0) {
				listener.activity.adapter.applyFilter(0);
			}else {
				listener.activity.adapter.applyFilter(1);
			}
			listener.activity.adapter.notifyDataSetChanged();
			Intent intent = new Intent(listener.activity.context, MessageDetailsActivity.class);
			// Passing the Promotion as an extra requires it to be Serializable or Parcelable.
			intent.putExtra("message", message);
			listener.activity.context.startActivity(intent);
		}
		
		return null;
	}

}
