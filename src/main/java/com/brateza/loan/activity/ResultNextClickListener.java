/*
 * On click, opens CalculatResultNextActivity and passes along the amount text currently shown in
 * the activity's resultView as "resultMoney".
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;

class ResultNextClickListener implements View.OnClickListener {

    final CalculatorBossResult activity;

    ResultNextClickListener(CalculatorBossResult activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CalculatResultNextActivity.class);
        intent.putExtra("resultMoney", activity.resultView.getText().toString());
        activity.startActivity(intent);
    }

}
