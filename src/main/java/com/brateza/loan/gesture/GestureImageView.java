package com.brateza.loan.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that zooms with a pinch, between a minimum and a maximum scale. */
public class GestureImageView extends ImageView {

	private float minScale = 1f, maxScale = 1f, scale = 1f;
	private boolean released;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector detector;

	public GestureImageView(Context context) {
		this(context, null);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				// Clamps the running scale into [minScale, maxScale]. With both at their default
				// of 1, pinching does nothing until the setters widen the range.
				float next = Math.max(minScale, Math.min(maxScale, scale * d.getScaleFactor()));
				// The matrix is multiplied by the step, not set to the total. At scale 2, a pinch
				// factor of 1.5 with max 2.5 gives next 2.5 and factor 1.25.
				float factor = next / scale;
				scale = next;
				matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
				// setImageMatrix only takes effect under the MATRIX scale type.
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	public void setMinScale(float min) {
		minScale = min;
	}

	public void setMaxScale(float max) {
		maxScale = max;
	}

	public boolean isReleased() {
		return released;
	}

	/** Lets go of the picture: the view shows nothing until it is given a new one. */
	public void release() {
		released = true;
		setImageDrawable(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Always consumes the touch, so the detector gets every event of the gesture.
		return true;
	}
}
