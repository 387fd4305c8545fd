/*
 * Pager adapter over a fixed list of prebuilt page views: each page's key object is the View
 * itself, so isViewFromObject is an identity check. instantiateItem attaches the view at the given
 * position to the pager and destroyItem detaches that same view again.
 */
package com.brateza.loan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.brateza.loan.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

	@Override
	public int getCount() {
		return this.views.size();
	}

	public ImageViewPagerAdapter(List list,MainActivity mainActivity) {
		this.views = list;
		this.context = mainActivity;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}
	
	/**
	 * The container must be a ViewPager; any other parent throws ClassCastException here and in
	 * destroyItem.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}
	
	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}
	
	private List views;
	private Context context;

}
