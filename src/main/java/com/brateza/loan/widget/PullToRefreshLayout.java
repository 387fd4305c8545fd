package com.brateza.loan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A layout pulled down to refresh or up to load more, whose offsets RefreshHandler eases back on
 * the timer's ticks. States: 0 idle, 2 refreshing, 4 loading.
 */
public class PullToRefreshLayout extends RelativeLayout {

	float pullDownY, pullUpY, moveSpeed = 8;
	float refreshDist = 200, loadMoreDist = 200;
	boolean isTouch;
	int state;
	View pullView, pullUpView;
	TimerController timer;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		pullView = new View(context);
		pullUpView = new View(context);
		// The timer and its handler both keep a reference to this layout.
		timer = new TimerController(this, new RefreshHandler(this));
	}

	/**
	 * Stores any value given; nothing checks it is 0, 2 or 4.
	 */
	void changeState(int to) {
		state = to;
	}
}
