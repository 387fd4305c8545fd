package com.brateza.loan.widget;

import android.support.v4.view.ViewPager;

/** Page changes of a ViewPagerCompat: scrolled, selected, scroll state changed. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
