package com.brateza.loan.util;

import android.view.View;

import java.util.List;

/** Shows one view of a group at a time. */
public class ExclusiveViewSwitcher {

	private final List<View> views;

	public ExclusiveViewSwitcher(List<View> views) {
		this.views = views;
	}

	/**
	 * An index out of range leaves every view gone; hideAll relies on this with -1.
	 */
	public void showOnly(int index) {
		for (int i = 0; i < views.size(); i++)
			views.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
	}

	public void hideAll() {
		showOnly(-1);
	}
}
