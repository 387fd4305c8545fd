/*
 * Handles the logout reply by reading a status code string from index 0 of the list.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

class LogoutResponseListener implements ParamsTransformer {
	final SettingActivity activity;
	
	LogoutResponseListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public List transform(List list) {
		// An empty list does nothing; a null list would throw, since it is not checked.
		if (!list.isEmpty()){
			String statusCode = (String)list.get(0);
			// 200 clears the account and finishes the started activities. 403 calls logout on the
			// application. Any other code still clears the account, with a different toast.
			if (statusCode.equals("200")) {
				ToastHelper.showShort("已退出登录");
				// 清除个人信息
				TApplication.instance.clearAccount();
				// 结束已启动Activity，这里存在多个activity，需要有公用的地方释放引用
				TApplication.finishActivities();
			}else if (statusCode.equals("403")) {
				TApplication.instance.logout();
			}else {
				ToastHelper.showShort("已清除登录信息");
				TApplication.instance.clearAccount();
			}
		}
		return null;
	}

}
