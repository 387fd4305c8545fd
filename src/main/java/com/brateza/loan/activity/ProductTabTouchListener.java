/*
 * Shades a term option grey while it is pressed and turns it white again on release or cancel. It
 * finds the option through the activity's index lookup for the touched view.
 */
package com.brateza.loan.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ProductTabTouchListener implements View.OnTouchListener {
    final ProductDetailsActivity activity;

    ProductTabTouchListener(ProductDetailsActivity productDetailsActivity) {
        activity = productDetailsActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The index is used on termOptions, so every view bound here must map to a valid slot.
        int index = activity.getOptionIndex(view);
        switch (event.getAction()) {
            // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, which also clears the shade.
            case 0:
                activity.termOptions[index].setBackgroundColor(Color
                        .parseColor("#dedede"));
                break;
            case 1:
            case 3:
                activity.termOptions[index].setBackgroundColor(Color.WHITE);
                break;
        }
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
