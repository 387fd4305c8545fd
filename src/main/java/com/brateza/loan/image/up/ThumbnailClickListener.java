/*
 * Deselects an image from the strip: unchecks its grid checkbox, removes the tapped thumbnail and
 * its path, and updates the send button count.
 */
package com.brateza.loan.image.up;

import android.view.View;
import android.widget.CheckBox;

class ThumbnailClickListener implements View.OnClickListener {
  final ImgsActivity activity;
  String path;
  CheckBox checkBox;
 
  public ThumbnailClickListener(ImgsActivity activity,String path, CheckBox checkBox) { 
	this.activity = activity;
    this.path = path;
    this.checkBox = checkBox;
  }
   

  @Override
  public void onClick(View v) {
	checkBox.setChecked(false);
    activity.selectedContainer.removeView(v);
    // The count is read after removal, so it shows the images left.
    activity.sendButton.setText("已选择(" + activity.selectedContainer.getChildCount() + ")张");
    activity.selectedPaths.remove(path);

  }
}
