/*
 * On click, moves the boss questionnaire pager to page index 4 through the static viewPager on
 * QuetionBossActivity, without reading anything from the fragment.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionBossActivity;

class QuetionBossFiveNextClickListener implements View.OnClickListener {
    final QuetionBossFive fragment;

    QuetionBossFiveNextClickListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuetionBossActivity.viewPager.setCurrentItem(4);
    }
}
