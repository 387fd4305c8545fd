/*
 * Callback given a left view, a right view and an id string once a switch is performed.
 */
package com.brateza.loan.widget;

import android.view.View;

public interface OnSwitchPerformedListener {

	public void onSwitchPerformed(View left, View right, String return_id);
}
