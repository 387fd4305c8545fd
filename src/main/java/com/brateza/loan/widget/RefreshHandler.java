/*
 * Handler that drives the pull-to-refresh layout back toward rest on each timer tick. It eases
 * pullDownY or pullUpY toward zero, holds at the refresh or load-more distance while state 2 or 4
 * is active, then lays the view out again.
 */
package com.brateza.loan.widget;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final PullToRefreshLayout layout;

	RefreshHandler(PullToRefreshLayout p2r) {
		this.layout = p2r;
	}

	public void handleMessage(Message msg) {
		// Speed grows with the total pull. With a height of 1000, a pull of 0 gives 8; a pull of
		// 500 gives tan(π/4) = 1, so the speed is 13.
		layout.moveSpeed = (float) (8.0D + 5.0D
				* Math.tan(Math.PI / 2
						/ layout.getMeasuredHeight()
						* (layout.pullDownY + Math.abs(layout.pullUpY))));
		// The layout holds at the refresh or load-more distance only once the touch has ended.
		if (!layout.isTouch) {
			if ((layout.state == 2) && (layout.pullDownY <= layout.refreshDist)) {
				layout.pullDownY = layout.refreshDist;
				layout.timer.cancelTask();
			} else if ((layout.state == 4) && (-layout.pullUpY <= layout.loadMoreDist)) {
				layout.pullUpY = (-layout.loadMoreDist);
				layout.timer.cancelTask();
			}
		}
		if (layout.pullDownY > 0.0F)
			layout.pullDownY -= layout.moveSpeed;
		else if (layout.pullUpY < 0.0F) {
			layout.pullUpY += layout.moveSpeed;
		}
		if (layout.pullDownY < 0.0F) {
			layout.pullDownY = 0.0F;
			layout.pullView.clearAnimation();
			if ((layout.state != 2) && (layout.state != 4)) {
				layout.changeState(0);
			}
			layout.timer.cancelTask();
			layout.requestLayout();
		}
		if (layout.pullUpY > 0.0F) {
			layout.pullUpY = 0.0F;
			layout.pullUpView.clearAnimation();
			if ((layout.state != 2) && (layout.state != 4)) {
				layout.changeState(0);
			}
			layout.timer.cancelTask();
		}
		layout.requestLayout();
	}
}
