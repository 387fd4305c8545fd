/*
 * Gives quick loan option rows a pressed look: touching down paints the row grey and lifting
 * paints it white.
 */
package com.brateza.loan.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class QuickLoanTouchHighlightListener implements View.OnTouchListener {

    final QuickLoanActivity activity;

    QuickLoanTouchHighlightListener(QuickLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // Finds the touched view's row in optionLayouts; the resulting index is used in both
        // branches.
        int i = QuickLoanActivity.findOptionIndex(activity, view);
        switch (motionevent.getAction()) {
        case 0:
            activity.optionLayouts[i].setBackgroundColor(Color.parseColor("#dedede"));
            break;

        case 1:
            // -1 is 0xFFFFFFFF, which is opaque white.
            activity.optionLayouts[i].setBackgroundColor(-1);
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
