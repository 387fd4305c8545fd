/*
 * Animates a view's layout width and height from their current values to the saved ones, writing
 * them into the given layout params on each frame, and raises a static flag while running.
 */
package com.brateza.loan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Brings a stretched view back to its saved width and height over the given time. */
public class CollapseAnimator {

	/** True while an animator is running. */
	public static boolean animating;

	private final View view;
	private final ViewGroup.LayoutParams params;
	private final int width, height, duration;

	public CollapseAnimator(View view, ViewGroup.LayoutParams params, int width, int height, int duration) {
		this.view = view;
		this.params = params;
		this.width = width;
		this.height = height;
		this.duration = duration;
	}

	public void start() {
		// The start size is read when start is called, not at construction, so the animation
		// begins from whatever size the view has then.
		final int fromWidth = params.width, fromHeight = params.height;
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				float f = (Float) a.getAnimatedValue();
				// Linear blend: going from 400 to 200 at f = 0.25 gives 400 + (200 - 400) * 0.25 =
				// 350.
				params.width = (int) (fromWidth + (width - fromWidth) * f);
				params.height = (int) (fromHeight + (height - fromHeight) * f);
				view.setLayoutParams(params);
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator a) {
				animating = false;
			}
		});
		animating = true;
		animator.start();
	}
}
