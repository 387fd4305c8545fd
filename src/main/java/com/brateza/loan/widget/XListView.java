/*
 * Gates the owner's listener with two flags, refreshing and loadingMore, so each request fires
 * once until the owner calls stopRefresh or stopLoadMore; a load-more also waits while a refresh
 * runs. A refresh is armed by a downward drag of over 60 pixels with the first row showing.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header (always the first row) and a load-more footer.
 * Pulling the list down past the header's height and letting go asks for a refresh; tapping the
 * footer, or scrolling to the end, asks for the next page.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	private static final int PULL_DISTANCE = 60;

	private final TextView headerView;
	private final TextView footerView;
	private ListLoadListener listener;
	private boolean pullLoadEnable;
	private boolean refreshing, loadingMore;
	private String refreshTime = "";
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(0, 8, 0, 8);
		headerView.setText("下拉刷新");
		addHeaderView(headerView, null, false);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 16, 0, 16);
		// The footer is built here but only added to the list by setPullLoadEnable(true).
		footerView.setOnClickListener(this);
		setOnScrollListener(this);
	}

	public void setXListViewListener(ListLoadListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		// Repeat calls with the same value return early, so the footer is never added twice.
		if (enable == pullLoadEnable)
			return;
		pullLoadEnable = enable;
		if (enable) {
			footerView.setText("查看更多");
			addFooterView(footerView, null, false);
		} else {
			removeFooterView(footerView);
		}
	}

	public void setFootText(String text) {
		footerView.setText(text);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		headerView.setText("下拉刷新  最近更新: " + time);
	}

	public void stopRefresh() {
		refreshing = false;
		// Header text goes back to the pull prompt, with the last refresh time when one was set.
		headerView.setText(refreshTime.length() > 0 ? "下拉刷新  最近更新: " + refreshTime : "下拉刷新");
	}

	public void stopLoadMore() {
		loadingMore = false;
	}

	void startRefresh() {
		if (refreshing || listener == null)
			return;
		refreshing = true;
		headerView.setText("正在刷新...");
		listener.onRefresh();
	}

	void startLoadMore() {
		if (!pullLoadEnable || loadingMore || refreshing || listener == null)
			return;
		loadingMore = true;
		listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only changes the header text; the refresh itself waits for the finger to lift.
			if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() - downY > PULL_DISTANCE && !refreshing)
				headerView.setText("松开刷新");
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture also triggers the refresh when it ended far enough down.
			if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() - downY > PULL_DISTANCE)
				startRefresh();
			// Reset so that a move or lift without a fresh down press does nothing.
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and any footer, so a list holding only those rows never
		// triggers a load here.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1 && getCount() > 2)
			startLoadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
