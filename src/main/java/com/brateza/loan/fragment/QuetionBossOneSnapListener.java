/*
 * Aligns the fragment's horizontal scroll view to a whole multiple of itemSpacing when a scroll
 * ends, and ignores touch-down. itemSpacing must be nonzero, because integer modulo by zero
 * throws.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.HorizontalScrollStateListener;

class QuetionBossOneSnapListener implements HorizontalScrollStateListener {
    final QuetionBossOne fragment;

    QuetionBossOneSnapListener(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
    }

    // Snaps the scroll position to the nearest item once scrolling stops.
    @Override
    public void onScrollChanged(int scrollX) {
        // With spacing 100: scrollX 260 leaves 60, which is over half, so it scrolls +40 to 300;
        // scrollX 230 scrolls -30 to 200; a remainder of exactly 50 rounds back.
        float remainder = scrollX % fragment.itemSpacing;
        if (remainder > fragment.itemSpacing * 0.5f) {
            fragment.scrollView.smoothScrollBy((int) (fragment.itemSpacing - remainder), 0);
        } else {
            fragment.scrollView.smoothScrollBy((int) (-remainder), 0);
        }
    }
}
