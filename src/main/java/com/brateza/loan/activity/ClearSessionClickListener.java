/*
 * On click, closes the activities tracked by TApplication. The stored CalculatorBossResult is not
 * read by the click handler.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

 class ClearSessionClickListener implements View.OnClickListener {

    final CalculatorBossResult activity;

     ClearSessionClickListener(CalculatorBossResult activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TApplication.finishActivities();
    }

}
