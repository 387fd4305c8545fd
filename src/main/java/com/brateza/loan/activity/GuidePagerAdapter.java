/*
 * Pager adapter for the welcome guide that shows the activity's prebuilt guideViews instead of
 * creating new pages.
 */
package com.brateza.loan.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter{
	 
	final WelcomeActivity activity;

	GuidePagerAdapter(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Count comes from guideImages, so guideViews must hold at least that many views or
		// instantiateItem fails with an index error.
		return activity.guideImages.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	        container.addView((View) activity.guideViews.get(position));  
	        return activity.guideViews.get(position);  
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same prebuilt view that instantiateItem added, so it can be added again when
		// the page returns.
		container.removeView((View) activity.guideViews.get(position));  
	}


}
