/*
 * Forwards each page index to the fragment's onHighScroll. Any Exception it throws is caught and
 * passed to ErrorReporter with the fragment's activity, so it never reaches the widget.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.widget.OnPageSelectedListener;

class QuetionBossSixSafePageListener implements OnPageSelectedListener {
    final QuetionBossSix fragment;

    QuetionBossSixSafePageListener(QuetionBossSix fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int pageIndex) {
        try {
            fragment.onHighScroll(pageIndex);
        } catch (Exception e) {
            ErrorReporter.report(fragment.getActivity(), e);
        }
    }
}
