/*
 * Caches each loaded album thumbnail in the adapter's bitmaps at its row position before showing
 * it, so rebinding that row skips the loader.
 */
package com.brateza.loan.image.up;

import android.graphics.Bitmap;
import android.widget.ImageView;

class FileListBitmapCallback implements BitmapCallback {
  final FileListAdapter adapter;
  private final int position;

  FileListBitmapCallback(FileListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onBitmapLoaded(ImageView imageView, Bitmap bitmap) {
    adapter.bitmaps[position] = bitmap;
    imageView.setImageBitmap(bitmap);
  }
}
