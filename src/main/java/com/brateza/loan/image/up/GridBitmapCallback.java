/*
 * Stores a loaded grid thumbnail in the adapter's bitmaps at its cell position, then shows it, so
 * later binds of that cell reuse the bitmap.
 */
package com.brateza.loan.image.up;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class GridBitmapCallback implements BitmapCallback {

	int position;
	final ImageGridAdapter adapter;

	public GridBitmapCallback(ImageGridAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onBitmapLoaded(ImageView imageView, Bitmap bitmap) {

		adapter.bitmaps[this.position] = bitmap;
		imageView.setImageBitmap(bitmap);

	}
}
