/*
 * Handles the result of uploading a photo for the row tagged on OrderListAdapter.selectedView.
 * With requestCode 100, a selected row shows the local photo as its thumbnail and gets it as the
 * replacement URL at its position. An unselected row instead gets a new entry built from the
 * uploaded path, with a default label. All exceptions go to ErrorReporter.
 */
package com.brateza.loan.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileNotFoundException;

import com.brateza.loan.R;
import com.brateza.loan.adapter.OrderListAdapter;
import com.brateza.loan.http.ImageUploader;
import com.brateza.loan.image.up.GalleryLoader;
import com.brateza.loan.model.ListRowItem;
import com.brateza.loan.model.LoginInfo;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class ImageUploadTask extends ImageUploader{
	/**
	 * The default of 100 is always overwritten by the constructor's selectFrom argument.
	 */
	private int requestCode = 100;
	final ZizhiActivity activity;

	public ImageUploadTask(ZizhiActivity activity, Activity mActivity, int selectFrom) {
		super(mActivity);
		this.activity = activity;
		requestCode = selectFrom;
	}
	
	
	@Override
	public void onUploadResult(boolean success, LoginInfo uploadResult) {
		
		try {
			if (requestCode == 100) {
				String imgPath = ZizhiActivity.cameraFile.getAbsolutePath();
				GalleryLoader loader = new GalleryLoader(activity.context);
				View target = OrderListAdapter.selectedView;
				ListRowItem rowHolder = (ListRowItem) target.getTag();
				LinearLayout mLayout = rowHolder.getLayout();
				// A null result means the upload failed: a toast is shown, and the return skips
				// the adapter refresh below.
				if (uploadResult == null) {
					ToastHelper.showShort("上传失败");
					return;
				}
				DebugLog.log("result:" + uploadResult.getImagePath());
				if (rowHolder.isSelected()) {
					if (mLayout != null) {
						ImageView imv = (ImageView) target.findViewById(R.id.build_icon);
						try {
							// If the file cannot be opened, the ImageView is given the file's URI
							// instead.
							imv.setImageBitmap(loader.loadBitmapFromPath(imgPath, 90, 90));
							
						} catch (FileNotFoundException e) {
							ErrorReporter.report(activity, e);
							imv.setImageURI(Uri.fromFile(ZizhiActivity.cameraFile));
						}
						
						//对实体字段进行赋值
						rowHolder.getContent().replaceImageUrl(imgPath, rowHolder.getPosition());
						rowHolder.setTag(imgPath);
					}
				}else {
					rowHolder.getContent().addEntry("http://www.lendservice.example/store/" + uploadResult.getImagePath(), "未命名");
				}
			}
			// Runs for any requestCode, unless the upload failed.
			OrderListAdapter.instance.notifyDataSetChanged();
		} catch (Exception e) {
			ErrorReporter.report(activity, e);
		}
	}

}
