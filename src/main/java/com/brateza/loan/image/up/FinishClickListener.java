/*
 * Click handler that closes the album list screen it was built with.
 */
package com.brateza.loan.image.up;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final ImgFileListActivity activity;

  FinishClickListener(ImgFileListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
