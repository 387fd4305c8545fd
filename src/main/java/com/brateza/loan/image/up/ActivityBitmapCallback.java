/*
 * Loader callback for the selected-thumbnail strip that puts each loaded bitmap into its target
 * view and keeps no copy of it.
 */
package com.brateza.loan.image.up;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ActivityBitmapCallback implements BitmapCallback {
  final ImgsActivity activity;  
  
  ActivityBitmapCallback(ImgsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onBitmapLoaded(ImageView imageView, Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  }
}
