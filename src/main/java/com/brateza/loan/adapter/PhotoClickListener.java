/*
 * Handles the two menu items: the top item opens ImgFileListActivity and the bottom item starts a
 * camera capture into a new file on external storage, and either one closes the adapter's
 * popupWindow afterwards.
 */
package com.brateza.loan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.activity.ZizhiActivity;
import com.brateza.loan.image.up.ImgFileListActivity;
import com.brateza.loan.util.ErrorReporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

 class PhotoClickListener implements View.OnClickListener {

		@Override
		public void onClick(View clicked) {
			if (clicked.getId() == R.id.menu_top_item) {
				Intent intent = new Intent(outer.context, ImgFileListActivity.class);
				outer.context.startActivity(intent);
				outer.popupWindow.dismiss();
			}

			if (clicked.getId() == R.id.menu_bottom_item) {
				// The context must be an Activity for startActivityForResult with request code
				// 100; any exception, including a failed cast, is reported and the popup still
				// closes.
				try {
					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
					// HH is the 24-hour clock, so morning and evening shots get different names.
					SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd_HH:mm-ss");
					// Names have one-second resolution, so two captures within the same second map
					// to the same file.
					String fileName = format.format(new Date()) + ".jpg";
					// Kept in a static field of ZizhiActivity so the path is reachable outside
					// this listener.
					ZizhiActivity.cameraFile = new File(Environment.getExternalStorageDirectory(), fileName);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ZizhiActivity.cameraFile));
					((Activity) outer.context).startActivityForResult(intent, 100);
				} catch (Exception e) {
					ErrorReporter.report(TApplication.instance, e);
				}
				outer.popupWindow.dismiss();
			}
			
		}

		PhotoClickListener(OrderListAdapter outer) {
			this.outer=outer;
		}

		final OrderListAdapter outer;

	}
