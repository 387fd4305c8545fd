/*
 * Handles the reply to a message delete. On HTTP 200 it removes the message from
 * ServerMessageActivity's messages, reapplies the currently selected tab filter and refreshes the
 * adapter. Any other status shows a failure toast.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class DeleteConfirmListener implements ParamsTransformer {
	final DeleteClickListener listener;
	private final HttpRequester requester;
	private final Promotion message;

	DeleteConfirmListener(DeleteClickListener listener, HttpRequester requester, Promotion message){
		this.listener = listener;
		this.requester = requester;
		this.message = message;
	}


	@Override
	public List transform(List list) {
		try {
			// Status comes from the requester kept at construction; the list argument is never
			// read.
			if (requester.getResponse().getStatusLine().getStatusCode() == 200) {
				DebugLog.log("删除站内信成功");
				listener.activity.messages.remove(message);
				listener.activity.adapter.applyFilter(listener.activity.selectedIndex);
				listener.activity.adapter.notifyDataSetChanged();
			}else {
				ToastHelper.showShort("删除失败");
			}
		} catch (Exception e) {
			ErrorReporter.report(listener.activity, e);
		}
		
		return null;
	}

}
