/*
 * Click handler that closes the image grid screen it was built with.
 */
package com.brateza.loan.image.up;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final ImgsActivity activity;

  CloseClickListener(ImgsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
