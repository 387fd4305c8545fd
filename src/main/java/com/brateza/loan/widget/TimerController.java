/*
 * Starts and stops a repeating Timer that posts to a handler at a fixed interval. scheduleTask
 * replaces any pending task and reuses the existing timer, while cancelTask stops both and drops
 * the timer.
 */
package com.brateza.loan.widget;

import android.os.Handler;

import java.util.Timer;

class TimerController {
	final PullToRefreshLayout layout;

	private Timer timer;

	private HandlerTimerTask task;

	private Handler handler;

	public TimerController(PullToRefreshLayout p2r, Handler handler) {
		this.layout = p2r;
		this.handler = handler;
	}

	/**
	 * 终止异步回调
	 */
	public void cancelTask() {
		if (task != null) {
			task.cancel();
			task = null;
		}
		// The timer's thread lives only while a task is scheduled.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 按固定间隔反复向handler发送消息
	 * 
	 * @param sleep
	 *            间隔（毫秒）
	 */
	public void scheduleTask(long sleep) {
		if (task != null) {
			task.cancel();
			task = null;
		}
		task = new HandlerTimerTask(this, handler);
		// A cancelled Timer cannot schedule again, so a new one is created whenever cancelTask has
		// cleared the old one.
		if (timer == null)
			timer = new Timer();
		// With zero delay the first message goes out at once, then one every sleep milliseconds.
		timer.schedule(task, 0, sleep);
	}

}
