/*
 * On click, saves the displayed age to the shared loan offer and then shows pager page 1.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionBossActivity;

class QuetionBossOneNextClickListener implements View.OnClickListener {
    final QuetionBossOne fragment;

    QuetionBossOneNextClickListener(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Text that is not a plain integer makes parseInt throw, so neither the age nor the page
        // changes.
        int age = Integer.parseInt(fragment.ageValueText.getText().toString());
        QuetionBossActivity.loanOffer.setAge(age);
        QuetionBossActivity.viewPager.setCurrentItem(1);
    }
}
