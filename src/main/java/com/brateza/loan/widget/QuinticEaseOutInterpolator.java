package com.brateza.loan.widget;

import android.view.animation.Interpolator;

/**
 * An interpolator where the rate of change starts out quickly and then
 * decelerates.
 */
class QuinticEaseOutInterpolator implements Interpolator {
	public float getInterpolation(float t) {
		// Computes (t-1)^5+1, mapping 0 to 0 and 1 to 1; t=0.5 gives 0.96875.
		t -= 1.0f;
		return ((t * t * t * t) * t + 1.0f);
	}
}
