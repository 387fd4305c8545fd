/*
 * Turns the version check result into SettingActivity state and shows the version dialog.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

class VersionErrorListener implements ParamsTransformer {
	final SettingActivity activity;

	VersionErrorListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public List transform(List list) {
		// A null or empty list means no update, and the dialog is not shown.
		if (list == null || list.isEmpty()) {
			activity.hasNewVersion = false;
			activity.updateVersionUi();
		}else {
			String data = (String) list.get(0);
			// Only "true" or "false" changes hasNewVersion; any other string keeps the previous
			// value, but the dialog is still shown.
			if (data.equals("true")) {
				ToastHelper.showShort("发现新版本");
				activity.hasNewVersion = true;
				activity.updateVersionUi();
			}else if (data.equals("false")) {
				activity.hasNewVersion = false;
				activity.updateVersionUi();
			}
			
			activity.dialog.show();
		}

		return null;
	}

}
