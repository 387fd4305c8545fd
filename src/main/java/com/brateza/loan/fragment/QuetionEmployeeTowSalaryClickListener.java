/*
 * On click, saves the number shown in the fragment's valueText as the shared loan offer's income,
 * logs it, and then shows pager page 2.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.util.DebugLog;

class QuetionEmployeeTowSalaryClickListener implements View.OnClickListener {
    final QuetionEmployeeTow fragment;

    QuetionEmployeeTowSalaryClickListener(QuetionEmployeeTow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Text that is not a plain integer makes parseInt throw, which leaves both the income and
        // the page unchanged.
        QuetionEmployeeActivity.loanOffer.setIncome(Integer.parseInt(fragment.valueText.getText().toString()));
        DebugLog.log(QuetionEmployeeActivity.loanOffer.getIncome() + "月薪");
        QuetionEmployeeActivity.viewPager.setCurrentItem(2);
    }
}
