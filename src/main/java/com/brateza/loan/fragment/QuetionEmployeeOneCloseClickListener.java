/*
 * On click, calls AppUtil.pressBack with the fragment's activity and then finishes that activity;
 * both calls need the fragment to be attached, since they go through getActivity.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.util.AppUtil;

class QuetionEmployeeOneCloseClickListener implements View.OnClickListener {
    final QuetionEmployeeOne fragment;

    QuetionEmployeeOneCloseClickListener(QuetionEmployeeOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtil.pressBack(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
