/*
 * Reads custom attributes for text size, colour and extra left and right space, applying them on
 * top of what the standard attributes already set.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.brateza.loan.R;

/** A TextView for long text, taking its size, colour, paddings and margins from its own attributes. */
public class CYTextView extends TextView {

	public CYTextView(Context context) {
		super(context);
	}

	public CYTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CYTextView);
		// Size is changed only when given, and set in pixels, since getDimension has already
		// converted the unit.
		if (ta.hasValue(R.styleable.CYTextView_text_size))
			setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.CYTextView_text_size, getTextSize()));
		setTextColor(ta.getColor(R.styleable.CYTextView_text_color, getCurrentTextColor()));
		// Padding and margin attributes both become inner padding added to the existing padding;
		// 10 and 6 pixels on the left add 16.
		int left = ta.getDimensionPixelSize(R.styleable.CYTextView_text_paddingleft, 0)
				+ ta.getDimensionPixelSize(R.styleable.CYTextView_text_marginleft, 0);
		int right = ta.getDimensionPixelSize(R.styleable.CYTextView_text_paddingright, 0)
				+ ta.getDimensionPixelSize(R.styleable.CYTextView_text_marginright, 0);
		setPadding(getPaddingLeft() + left, getPaddingTop(), getPaddingRight() + right, getPaddingBottom());
		ta.recycle();
	}
}
