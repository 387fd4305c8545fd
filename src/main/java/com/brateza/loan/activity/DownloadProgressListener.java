package com.brateza.loan.activity;

import android.view.View;

import java.io.File;

import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.DownloadListener;

/**
 * Follows the APK download: a progress bar in units of 1000 bytes, and the install once done.
 */
class DownloadProgressListener implements DownloadListener{
	final SettingActivity activity;

	DownloadProgressListener(SettingActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onFinished(int requestCode) {
		DebugLog.log("success");
		activity.dialog.dismiss();
		activity.confirmButton.setClickable(true);
		activity.progressBar.setVisibility(View.GONE);
		// The file name must match the name used for the download, under apkDirectory.
		activity.installApk(new File(activity.apkDirectory + "app.apk"));
	}

	@Override
	public void onSizeKnown(int requestCode, long size) {
		// Progress values greater than the total size are then offset by it.
		activity.fileSize = size;
		// The cast binds before the division, so a size over Integer.MAX_VALUE overflows;
		// 5,000,000 bytes gives max 5000.
		activity.progressBar.setMax((int) size / 1000);
		DebugLog.log("fileSize+" + size/1000/1000+"M");
	}

	@Override
	public void onFailed(int requestCode) {
	}

	@Override
	public void onProgress(int requestCode, long bytes) {
		if (bytes > activity.fileSize) {
			bytes -= activity.fileSize;
		}
		// Progress is in units of 1000 bytes to match the max set above.
		activity.progressBar.setProgress((int) bytes / 1000);
		DebugLog.log(bytes/1000+"K");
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
