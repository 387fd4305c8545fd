/*
 * On click, calls AppUtil.pressBack with the fragment's activity and then finishes it; the
 * fragment must be attached, since both calls use getActivity.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.util.AppUtil;

class QuetionBossOneCloseClickListener implements View.OnClickListener {
    final QuetionBossOne fragment;

    QuetionBossOneCloseClickListener(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtil.pressBack(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
