/*
 * Pager adapter over prebuilt page views that adds a view at index 0 of the pager when its page is
 * instantiated and does nothing in destroyItem, so pages stay attached.
 */
package com.brateza.loan.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.ErrorReporter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

	public List views;

	public MyViewPagerAdapter(List v) {
		views = v;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	/**
	 * Since position is below getCount, the modulo leaves it unchanged; an addView failure, such
	 * as re-adding a view that still has a parent, is reported and the view is still returned.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			((ViewPager) container).addView((View) views.get(position
					% views.size()), 0);
		} catch (Exception e) {
			ErrorReporter.report(TApplication.instance, e);
		}
		return views.get(position % views.size());
	}

}
