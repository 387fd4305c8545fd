/*
 * Touch handler that closes the city-change screen when a touch ends. It returns true for every
 * event, so the touch counts as handled.
 */
package com.brateza.loan.activity;

import android.view.MotionEvent;
import android.view.View;

class ChangeCityTouchListener implements View.OnTouchListener {
	final ChangeCityActivity activity;

	ChangeCityTouchListener(ChangeCityActivity changeCityActivity) {
		activity = changeCityActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finish();
		}
		return true;
	}
}
