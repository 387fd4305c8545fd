/*
 * Marks ZizhiNextActivity's pending edit as a name change on every text callback, so leaving the
 * screen offers to save the name.
 */
package com.brateza.loan.activity;

import android.text.Editable;
import android.text.TextWatcher;

class NameTextWatcher implements TextWatcher {
	final ZizhiNextActivity activity;

	NameTextWatcher(ZizhiNextActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.changeType = ChangeType.CHANGE_NAME;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Because this is set in all three callbacks, even an edit that ends with the original
		// text leaves CHANGE_NAME. It also overwrites a pending image change.
		activity.changeType = ChangeType.CHANGE_NAME;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.changeType = ChangeType.CHANGE_NAME;
	}

}
