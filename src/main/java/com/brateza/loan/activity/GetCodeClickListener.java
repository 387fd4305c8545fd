/*
 * On click, asks the activity to request a mobile verification code, passing null in place of a
 * view.
 */
package com.brateza.loan.activity;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {

    final CalculatResultNextActivity activity;

    GetCodeClickListener(CalculatResultNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getMobiphoneCode(null);
    }

}
