/*
 * Confirm button of the settings version dialog. When a newer version was found, it starts the APK
 * download; otherwise it closes the dialog if it is showing.
 */
package com.brateza.loan.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final SettingActivity activity;

	DialogDismissListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasNewVersion) { //有新版本
			// Blocks repeat taps from starting a second download while one is running.
			activity.confirmButton.setClickable(false);
			//下载新版本
			activity.downloadApk();
		}else {
			if (activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
		}
		
	}

}
