/*
 * Handles the reply to a Zizhi name update by status code alone. HTTP 200 finishes
 * ZizhiNextActivity through finishWithResult. Any other status shows a failure toast and keeps the
 * screen open. The list argument is ignored.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

class NameUpdateCallback implements ParamsTransformer{
	private final HttpRequester requester;
	final ZizhiNextActivity activity;

	NameUpdateCallback(ZizhiNextActivity activity, HttpRequester requester){
		this.activity = activity;
		this.requester = requester;
	}
	
	@Override
	public List transform(List list) {
		if (requester.getResponse().getStatusLine().getStatusCode() == 200) {
			activity.finishWithResult();
		}else {
			ToastHelper.showShort("修改质效名称失败");
		}
		return null;
	}

}
