/*
 * Called by a loader with a finished bitmap and the view it was requested for.
 */
package com.brateza.loan.image.up;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapCallback{
	void onBitmapLoaded(ImageView imageView, Bitmap bitmap);

}
