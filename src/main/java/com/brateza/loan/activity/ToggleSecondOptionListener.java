/*
 * Flips the second filter option's checked state and passes the new state to the activity to
 * toggle its west popup.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.R;

class ToggleSecondOptionListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleSecondOptionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.listViews.secondChecked) {
            activity.listViews.secondChecked = false;
        } else {
            activity.listViews.secondChecked = true;
        }
        // The popup gets the flipped value, so from checked it receives false.
        activity.togglePopup(activity.listViews.loadingLayout,
                R.layout.page_pop_west, activity.listViews.secondChecked);
    }
}
