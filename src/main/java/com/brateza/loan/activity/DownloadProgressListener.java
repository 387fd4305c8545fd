package com.brateza.loan.activity;

import android.view.View;

import java.io.File;

import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ItemActionListener;

/**
 * Reuses ItemActionListener callbacks for the APK download: selectItem for done, selectItemById
 * for size, removeItemById for progress.
 */
class DownloadProgressListener implements ItemActionListener{
	final SettingActivity activity;

	DownloadProgressListener(SettingActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void selectItem(int requestCode) {
		DebugLog.log("success");
		activity.dialog.dismiss();
		activity.confirmButton.setClickable(true);
		activity.progressBar.setVisibility(View.GONE);
		// The file name must match the name used for the download, under apkDirectory.
		activity.installApk(new File(activity.apkDirectory + "app.apk"));
	}

	@Override
	public void selectItemById(int requestCode, long id) {
		// Stores the total size in startTime; progress values greater than it are then offset by
		// it.
		activity.startTime = id;
		// The cast binds before the division, so a size over Integer.MAX_VALUE overflows;
		// 5,000,000 bytes gives max 5000.
		activity.progressBar.setMax((int) id / 1000);
		DebugLog.log("fileSize+" + id/1000/1000+"M");
	}

	@Override
	public void removeItem(int requestCode) {
	}

	@Override
	public void removeItemById(int requestCode, long id) {
		if (id > activity.startTime) {
			id -= activity.startTime;
		}
		// Progress is in units of 1000 bytes to match the max set above.
		activity.progressBar.setProgress((int) id / 1000);
		DebugLog.log(id/1000+"K");
	}

	@Override
	public void refreshItem(int requestCode) {

	}

	@Override
	public void refreshItemById(int requestCode, long id) {

	}

	@Override
	public void clearItems(int requestCode) {
	}

}
