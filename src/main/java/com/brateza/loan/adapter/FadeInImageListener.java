/*
 * Image-load listener that fades a loaded bitmap in over 500 ms only the first time its URI
 * finishes loading; later loads of the same URI appear without animation. A null bitmap is ignored
 * and its URI is not recorded.
 */
package com.brateza.loan.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized, so the record is shared by all instances and threads for the life
	 * of the process; entries are only added, one per distinct URI.
	 */
	static final List displayedUrls = Collections.synchronizedList(new LinkedList());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean notShown = displayedUrls.contains(imageUri) == false;
			if (notShown) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUrls.add(imageUri);
			}
		}
	}

}
