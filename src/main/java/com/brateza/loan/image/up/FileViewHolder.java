/*
 * Holds the three views of an album row, stored as the row's tag so getView finds them without
 * searching the layout again.
 */
package com.brateza.loan.image.up;

import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder {
  final FileListAdapter adapter; 
  public ImageView thumbnail;
  public TextView countView;
  public TextView nameView;

  FileViewHolder(FileListAdapter adapter) {
    this.adapter = adapter;
  }
}
