/*
 * Closes the activity's popup when a touch lands outside it. The outside touch is consumed, and
 * all other touch events are left for normal handling.
 */
package com.brateza.loan.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {

    final CalculatResultNextActivity activity;

    TouchDismissListener(CalculatResultNextActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean issend = false;
        // Only ACTION_OUTSIDE is handled. Returning true consumes it, and every other action
        // returns false. popupWindow must be non-null when this fires.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            activity.popupWindow.dismiss();
            issend = true;
        }
        return issend;
    }

}
