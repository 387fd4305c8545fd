package com.brateza.loan.widget;

import android.support.v4.view.PagerAdapter;

/**
 * Used internally to monitor when adapters are switched.
 */
interface OnAdapterChangeListener {
	public void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
