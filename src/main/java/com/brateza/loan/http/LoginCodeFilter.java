/*
 * Treats status 403 as a lost login: it shows a toast, logs the account out and returns true. Any
 * other code returns false.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;

public class LoginCodeFilter {
	public static boolean handleCode(int code) {
		boolean isVerify = false;
		DebugLog.log("----code filter---- code:" + code);
		if (code == 403) {
			ToastHelper.showShort("对不起，您还没有登陆");
			TApplication.instance.logout();
			isVerify = true;
		} else {
			DebugLog.log("没有发现403码！！！");
		} 
		
		return isVerify;
	}

}
