/*
 * A LinearLayout that switches its background to a pressed color on touch down and back to a
 * normal color on touch up, with both colors read from XML attributes.
 */
package com.brateza.loan.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.brateza.loan.R;

/**
 * 
 * 通过设置背景实现交互背景。<br>
 * 背景按下颜色与正常颜色。<p>
 * 
 * 
 */
public class InteractionLayout extends LinearLayout {

	private int defaultColor;
	private int touchColor;

	/**
	 * This constructor and the three-argument one read no attributes, so both colors stay 0 and
	 * the touch feedback is off.
	 */
	public InteractionLayout(Context context) {
		super(context);
		init();
	}

	public InteractionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.InteractionLayout);

		// Indexes 0 and 1 follow the order of the attributes in the InteractionLayout styleable:
		// touch_color (shown while pressed), then default_color (shown after release). Both
		// default to white.
		touchColor = ta.getColor(0, Color.parseColor("#ffffff"));

		defaultColor = ta.getColor(1, Color.parseColor("#ffffff"));

		init();
	}


	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public InteractionLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Equal colors, including both left at the white default, skip the background change
		// entirely.
		if (touchColor == defaultColor) {
			return super.dispatchTouchEvent(event);
		}

		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			setBackgroundColor(touchColor);
		} else if (action == MotionEvent.ACTION_UP) {
			setBackgroundColor(defaultColor);
		}
		// The color changes happen before dispatch and never consume the event, so children still
		// get every touch.
		return super.dispatchTouchEvent(event);
	}

}
