/*
 * Deletes one Zizhi image on the server by its id. On success, it removes the selected view from
 * the row layout and the entry from the row content, then closes ZizhiNextActivity.
 */
package com.brateza.loan.activity;

import java.io.UnsupportedEncodingException;

import com.brateza.loan.adapter.OrderListAdapter;
import com.brateza.loan.http.ImageDeleteTask;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class ZizhiImageDeleteTask extends ImageDeleteTask {
	final ZizhiNextActivity activity;

	public ZizhiImageDeleteTask(ZizhiNextActivity activity, int imgId) {
		super(imgId, activity);
		this.activity = activity;
		try {
			// The request is sent from the constructor, so creating the object starts the delete;
			// encoding errors are reported, not thrown.
			deleteImage(imgId);
		} catch (UnsupportedEncodingException e) {
			ErrorReporter.report(activity, e);
		}
	}

	@Override
	public void onDeleteResult(boolean success) {
		if (success) {
			activity.orderItem.getLayout().removeView(OrderListAdapter.selectedView);
			activity.orderItem.getContent().removeAt(activity.orderItem.getPosition(), activity.orderItem.getPosition());
			ZizhiNextActivity.instance.finish();
		}else {
			ToastHelper.showShort("删除失败");
		}
	}

	

}
