/*
 * Runs ImgsActivity.sendfiles on click, passing null since sendfiles does not read its view.
 */
package com.brateza.loan.image.up;

import android.view.View;

class SendClickListener implements View.OnClickListener {
  
  final ImgsActivity activity;
  
  SendClickListener(ImgsActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.sendfiles(null);
  }
}
