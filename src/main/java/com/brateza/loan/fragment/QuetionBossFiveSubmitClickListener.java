/*
 * On click, submits the QuetionBossFive selection and jumps the pager to page index 6, but only
 * while the fragment's navigating flag is set.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.util.ToastHelper;

class QuetionBossFiveSubmitClickListener implements View.OnClickListener {
    final QuetionBossFive fragment;

    QuetionBossFiveSubmitClickListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If the flag is false, nothing is submitted and the page stays put; a short toast asks
        // the user to complete the answers instead.
        if (fragment.navigating) {
            fragment.submitSelection();
            QuetionBossActivity.viewPager.setCurrentItem(6);
        } else {
            ToastHelper.showShort("请完善您提供的信息");
        }
    }
}
