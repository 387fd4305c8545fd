/*
 * Passes each page index reported by the horizontal scroll widget straight to the fragment's
 * updateSelection, adding no logic of its own.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.HorizontalScrollListener;

class QuetionEmployeeOneItemListener implements HorizontalScrollListener {
    final QuetionEmployeeOne fragment;

    QuetionEmployeeOneItemListener(QuetionEmployeeOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int pageIndex) {
        fragment.updateSelection(pageIndex);
    }
}
