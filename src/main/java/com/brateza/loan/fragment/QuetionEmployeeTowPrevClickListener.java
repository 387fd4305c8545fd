/*
 * On click, returns the employee questionnaire pager to page 0 through the static
 * QuetionEmployeeActivity.viewPager, without reading or saving the fragment's answer.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionEmployeeActivity;

class QuetionEmployeeTowPrevClickListener implements View.OnClickListener {
    final QuetionEmployeeTow fragment;

    QuetionEmployeeTowPrevClickListener(QuetionEmployeeTow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuetionEmployeeActivity.viewPager.setCurrentItem(0);
    }
}
