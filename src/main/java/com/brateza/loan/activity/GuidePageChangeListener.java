/*
 * Keeps the welcome screen's three indicator radio buttons in step with the guide pager. Selecting
 * page 0, 1 or 2 checks the matching radio, and any other position leaves the radios unchanged.
 * Scroll callbacks do nothing.
 */
package com.brateza.loan.activity;

import com.brateza.loan.widget.PageChangeListener;

class GuidePageChangeListener  implements PageChangeListener{
	final WelcomeActivity activity;

	GuidePageChangeListener(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			activity.firstRadio.setChecked(true);
			break;
		case 1:
			activity.secondRadio.setChecked(true);
			break;
		case 2:
			activity.thirdRadio.setChecked(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
