/*
 * Flips the first filter option's checked state and passes the new state to the activity to toggle
 * its north popup.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.R;

class ToggleFirstOptionListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleFirstOptionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.listViews.firstChecked) {
            activity.listViews.firstChecked = false;
        } else {
            activity.listViews.firstChecked = true;
        }
        // The popup gets the flipped value, so from unchecked it receives true.
        activity.togglePopup(activity.listViews.emptyLayout,
                R.layout.page_pop_north, activity.listViews.firstChecked);
    }
}
