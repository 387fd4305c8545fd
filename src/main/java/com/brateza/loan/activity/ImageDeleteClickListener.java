/*
 * Deletes the selected Zizhi image after confirmation. It looks up the image's server id by its
 * URL in the "ziZhiIds" map from AppDataStore, then creates a ZizhiImageDeleteTask, whose
 * constructor sends the request.
 */
package com.brateza.loan.activity;

import android.content.DialogInterface;

import java.util.HashMap;

import com.brateza.loan.model.AppDataStore;
import com.brateza.loan.util.DebugLog;

class ImageDeleteClickListener implements DialogInterface.OnClickListener {
	final ZizhiNextActivity activity;
	
	ImageDeleteClickListener(ZizhiNextActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int index = activity.orderItem.getPosition();
		String imgPath = activity.orderItem.getContent().getImageUrlAt(index);
		HashMap<String, Integer> idMap = (HashMap<String, Integer>) AppDataStore.get("ziZhiIds");
		// Without the map, nothing happens.
		if (idMap != null) {
			// Unboxing to int throws NullPointerException when the path has no entry in the map.
			int imgId = idMap.get(imgPath);
			DebugLog.log("imgPath=" + imgPath + "imgId=" + imgId);
			new ZizhiImageDeleteTask(activity, imgId);
		}
	}

}
