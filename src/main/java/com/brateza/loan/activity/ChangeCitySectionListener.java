/*
 * Jumps the city list to a picked index section by looking up the first character of the section
 * string in the adapter. A result of -1 means no match and leaves the list where it is.
 */
package com.brateza.loan.activity;

import com.brateza.loan.widget.SectionListener;

class ChangeCitySectionListener implements SectionListener {
	final ChangeCityActivity activity;

	ChangeCitySectionListener(ChangeCityActivity changeCityActivity) {
		activity = changeCityActivity;
	}

	@Override
	public void onResult(String section) {
		char code = section.charAt(0);
		int position = activity.adapter.getPositionForSection(code);
		if (position != -1) {
			activity.cityListView.setSelection(position);
		}

	}
}
