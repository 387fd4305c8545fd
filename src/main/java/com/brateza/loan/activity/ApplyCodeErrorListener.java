/*
 * Turns the single status string found at index 0 of the list into feedback after a loan
 * application request. Code "1" shows a success toast and opens ApplyNowSuccessActivity with the
 * entered phone number. Codes "2" to "5" each show their own error toast, and any other code shows
 * nothing.
 */
package com.brateza.loan.activity;

import android.content.Intent;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;

class ApplyCodeErrorListener implements ParamsTransformer{
	final ApplyLoanActivity activity; 
	
	ApplyCodeErrorListener(ApplyLoanActivity activity){
		this.activity = activity;
	}


	@Override
	public List transform(List list) {
		// A null list means no status was read, so only a log line is written and the user sees
		// nothing.
		if (list == null) {
			DebugLog.log("申请失败，返回码为空");
		}else {
			String result = (String) list.get(0);
			if ("1".equals(result)) {
				ToastHelper.showShort("申请成功");
				Intent intent = new Intent(activity, ApplyNowSuccessActivity.class);
				intent.putExtra("phone", activity.phoneInput.getText().toString());
				activity.startActivity(intent);
			}else if ("2".equals(result)) {
				ToastHelper.showShort("验证码错误");
			}else if ("3".equals(result)) {
				ToastHelper.showShort("服务器错误");
			}else if ("4".equals(result)) {
				ToastHelper.showShort("该手机号半个月内已经有订单在处理，不允许再次申请");
			}else if ("5".equals(result)) {
				ToastHelper.showShort("机构用户不允许申请贷款！");
			}
		}
		
		// Returns null whatever the outcome.
		return null;
	}

}
