/*
 * Aligns the fragment's horizontal scroll view to a whole multiple of itemWidth when a scroll
 * ends, and ignores touch-down. itemWidth must be nonzero, because integer modulo by zero throws.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.HorizontalScrollStateListener;

class QuetionEmployeeTowSnapListener implements HorizontalScrollStateListener {
    final QuetionEmployeeTow fragment;

    QuetionEmployeeTowSnapListener(QuetionEmployeeTow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
    }

    // Snaps the scroll position to the nearest item once scrolling stops.
    @Override
    public void onScrollChanged(int scrollX) {
        // With itemWidth 80: scrollX 170 leaves 10, which is not over 40, so it scrolls -10 to
        // 160; scrollX 230 leaves 70, so it scrolls +10 to 240.
        float remainder = scrollX % fragment.itemWidth;
        if (remainder > fragment.itemWidth * 0.5f) {
            fragment.scrollView.smoothScrollBy((int) (fragment.itemWidth - remainder), 0);
        } else {
            fragment.scrollView.smoothScrollBy((int) (-remainder), 0);
        }
    }
}
