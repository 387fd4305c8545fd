/*
 * Exposes a ViewPagerCompat to accessibility services. It reports the pager's class name and marks
 * the pager scrollable only when its adapter holds more than one item. It fills scroll events with
 * the current item and count, and maps forward and backward scroll actions to the neighbouring
 * page. It reads the pager's adapter and currentItem fields at each call.
 */
package com.brateza.loan.widget;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
	final ViewPagerCompat pager;

	PagerAccessibilityDelegate(ViewPagerCompat vpc) {
		this.pager = vpc;
	}

	private boolean hasMultipleItems() {
		return pager.adapter != null && pager.adapter.getCount() > 1;
	}

	@Override
	public void onInitializeAccessibilityEvent(
			View host, AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(host, event);
		event.setClassName(ViewPagerCompat.class.getName());
		final AccessibilityRecordCompat record = AccessibilityEventCompat
				.asRecord(event);
		record.setScrollable(hasMultipleItems());
		if (event.getEventType()
				== AccessibilityEvent.TYPE_VIEW_SCROLLED) {
			if (pager.adapter != null) {
				record.setItemCount(pager.adapter.getCount());
				// From and to are both the current page; for example, item 3 of 5 gives count 5,
				// from 3 and to 3.
				record.setFromIndex(pager.currentItem);
				record.setToIndex(pager.currentItem);
			}
		}
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(
			View host, AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		info.setClassName(ViewPagerCompat.class.getName());
		info.setScrollable(hasMultipleItems());
		// Direction 1 means forward and -1 backward, so each action is offered only when the pager
		// can move that way.
		if (pager.canScrollHorizontally(1)) {
			info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
		}
		if (pager.canScrollHorizontally(-1)) {
			info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
		}
	}

	@Override
	public boolean performAccessibilityAction(View host, int action,
	                                          Bundle args) {
		// The base delegate handles standard actions first; only actions it leaves unhandled reach
		// the scroll cases below.
		if (super.performAccessibilityAction(host, action, args)) {
			return true;
		}
		switch (action) {
			case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
				// Re-checks the direction so that a scroll past the last page returns false
				// instead of moving.
				if (pager.canScrollHorizontally(1)) {
					pager.setCurrentItem(pager.currentItem + 1);
					return true;
				}
			}
			return false;
			case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
				if (pager.canScrollHorizontally(-1)) {
					pager.setCurrentItem(pager.currentItem - 1);
					return true;
				}
			}
			return false;
		}
		return false;
	}

}
