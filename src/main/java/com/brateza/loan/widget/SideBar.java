/*
 * Draws 27 index entries, A to Z and #, in equal rows over its height and maps a touch's height to
 * one of them, reporting each new entry to a listener and showing it in an optional hint view
 * until the finger lifts.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** The A-Z letter bar beside the city list: touching a letter reports it and shows it in the hint. */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener listener;
	private TextView hint;
	private int chosen = -1;
	private final Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView hint) {
		this.hint = hint;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener l) {
		listener = l;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for 48 by 1080 pixels, 40 per entry, but accepts a smaller or exact size the parent
		// imposes.
		setMeasuredDimension(resolveSize(48, widthMeasureSpec), resolveSize(27 * 40, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float rowHeight = getHeight() / (float) LETTERS.length;
		paint.setAntiAlias(true);
		// Text is 80% of a row, but no larger than 28 pixels.
		paint.setTextSize(Math.min(rowHeight * 0.8f, 28f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.RED : Color.DKGRAY);
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			// The baseline sits a fifth of a row above the row's bottom.
			canvas.drawText(LETTERS[i], x, rowHeight * (i + 1) - rowHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Row from height: on a 1080-pixel bar, y = 500 gives 500 / 1080 * 27 = 12.5, so row 12,
		// M.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			if (hint != null)
				hint.setVisibility(View.INVISIBLE);
		} else if (index != chosen && index >= 0 && index < LETTERS.length) {
			// Reached only when the row changed and lies within the bar, so moving inside one row
			// reports nothing.
			chosen = index;
			if (hint != null) {
				hint.setText(LETTERS[index]);
				hint.setVisibility(View.VISIBLE);
			}
			if (listener != null)
				listener.onTouchingLetterChanged(LETTERS[index]);
		}
		invalidate();
		return true;
	}
}
