/*
 * Toggles one grid image in the selection. A checked cell is unchecked, and its strip thumbnail,
 * found in selectedViews by position, and its path are removed. An unchecked cell is checked, gets
 * a strip thumbnail from createThumbnail and has its path added. In both cases the button text is
 * reset to the strip's child count, e.g. 已选择(3)张.
 */
package com.brateza.loan.image.up;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.brateza.loan.util.ErrorReporter;

import java.io.FileNotFoundException;

class SelectionListener implements ImageSelectionListener {

final ImgsActivity activity;

SelectionListener(ImgsActivity activity) {
      this.activity = activity;
    }
  @Override
  public void onSelectionChanged(View v, int pos, CheckBox checkBox) {
    String path = (String) activity.selectedFolder.filePaths.get(pos);
    if (checkBox.isChecked()) {
    	checkBox.setChecked(false);
      activity.selectedContainer.removeView((View) activity.selectedViews.get(pos));
      // path is a String, so remove drops it by value, not by index.
      activity.selectedPaths.remove(path);
      activity.sendButton.setText("已选择(" + activity.selectedContainer.getChildCount() + ")张");
    } else { 
      try {
        // never taken; keeps the FileNotFoundException handler valid
        if (false) {
          throw new FileNotFoundException();
        }
        checkBox.setChecked(true);
        Log.i("img","img choise position->"+pos);
        ImageView imageview = activity.createThumbnail(path, pos, checkBox);
        if (null != imageview) {
          activity.selectedViews.put(pos, imageview);
          activity.selectedPaths.add(path);
          activity.selectedContainer.addView(imageview);
          activity.sendButton.setText("已选择(" + activity.selectedContainer.getChildCount() + ")张");
        }
      } catch (FileNotFoundException e) {
        ErrorReporter.report(activity,e);
      }
    }
  }

}
