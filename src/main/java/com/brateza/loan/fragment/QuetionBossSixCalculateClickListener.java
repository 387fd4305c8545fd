/*
 * On click, computes a loan limit from the shared boss loan offer and opens CalculatorBossResult
 * with it, but only when the fragment's answered flag is true; otherwise it just shows a short
 * toast asking for the missing answers.
 */
package com.brateza.loan.fragment;

import android.content.Intent;
import android.view.View;

import com.brateza.loan.activity.CalculatorBossResult;
import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.model2.LoanCalculator;
import com.brateza.loan.util.ToastHelper;

class QuetionBossSixCalculateClickListener implements View.OnClickListener {
    final QuetionBossSix fragment;

    QuetionBossSixCalculateClickListener(QuetionBossSix fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.answered) {
            // saveResult must run before calculateInterest so the config includes this page's
            // answer.
            fragment.saveResult();
            // The int from calculateInterest reaches the result screen as the "result" extra, and
            // the screen is started from the fragment's stored context, not from getActivity.
            int limit = LoanCalculator.calculateInterest(QuetionBossActivity.loanOffer);
            Intent intent = new Intent(fragment.context, CalculatorBossResult.class);
            intent.putExtra("result", limit);
            fragment.context.startActivity(intent);
        } else {
            ToastHelper.showShort("请完善您提供的信息");
        }
    }
}
