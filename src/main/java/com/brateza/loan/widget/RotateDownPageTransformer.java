package com.brateza.loan.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Pages swing about their bottom edge as they scroll, up to 20 degrees at a full page away. */
public class RotateDownPageTransformer implements ViewPager.PageTransformer {

	private static final float MAX_ROTATION = 20f;

	@Override
	public void transformPage(View view, float position) {
		// Pages more than a page away are reset flat, so a reused page keeps no tilt.
		if (position < -1 || position > 1) {
			view.setRotation(0);
		} else {
			view.setPivotX(view.getWidth() * 0.5f);
			view.setPivotY(view.getHeight());
			// Proportional: position -0.5 gives -10 degrees.
			view.setRotation(MAX_ROTATION * position);
		}
	}
}
