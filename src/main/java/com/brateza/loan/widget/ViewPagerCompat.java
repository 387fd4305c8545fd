/*
 * Copies the adapter and current page into package-visible fields after each change, for the
 * accessibility delegate installed in the constructor, and exposes the page transformer setter
 * under another name.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The guide's pager: a ViewPager that takes a page transformer through applyPageTransformer and
 * keeps its adapter and current page where its accessibility delegate reads them.
 */
public class ViewPagerCompat extends ViewPager {

	PagerAdapter adapter;
	int currentItem;
	private int scrollState;

	public ViewPagerCompat(Context context) {
		this(context, null);
	}

	public ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
	}

	public void applyPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
		setPageTransformer(reverseDrawingOrder, transformer);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
		// Read back from the pager after the change, so the field matches the page the pager
		// settled on.
		currentItem = getCurrentItem();
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
		currentItem = getCurrentItem();
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		// Refreshed on every scroll step too, so the field follows swipes and not only
		// setCurrentItem calls.
		super.onPageScrolled(position, offset, offsetPixels);
		currentItem = getCurrentItem();
	}

	void setScrollState(int state) {
		scrollState = state;
	}

	/**
	 * Here populate only asks for a new layout pass.
	 */
	void populate() {
		requestLayout();
	}
}
