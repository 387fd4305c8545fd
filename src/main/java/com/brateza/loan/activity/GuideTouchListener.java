/*
 * Opens MainActivity and closes the welcome screen when a touch that started within a band of the
 * screen height is released.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {
	final WelcomeActivity activity;
	
	GuideTouchListener(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent evt) {
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Despite the field's name, the Y coordinate is stored here.
			activity.touchStartX = evt.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Example: with screenHeight 1000, a touch starting at Y between 700 and 850
			// (exclusive) opens MainActivity; the release point is not checked.
			if (activity.touchStartX > activity.screenHeight * 0.7f && activity.touchStartX < activity.screenHeight * 0.85f) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			}
			break;
		default:
			break;
		}
		return true;
	}

}
