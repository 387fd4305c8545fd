/*
 * On click, moves the employee questionnaire pager to page 1 through the static
 * QuetionEmployeeActivity.viewPager; no answer is read from the fragment or saved.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionEmployeeActivity;

class QuetionEmployeeOneNextClickListener implements View.OnClickListener {
    final QuetionEmployeeOne fragment;

    QuetionEmployeeOneNextClickListener(QuetionEmployeeOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuetionEmployeeActivity.viewPager.setCurrentItem(1);
    }
}
