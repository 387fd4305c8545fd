/*
 * Connects the product list's pull-to-refresh and load-more gestures to
 * MainActivity.loadProductList. The amount and term filters are read from the home page text
 * views. MainActivity.startPage tracks the page number across calls.
 */
package com.brateza.loan.activity;

import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.widget.ListLoadListener;

/**
 * 加载更多的侦听器
 */
class LoadMoreListener implements ListLoadListener {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    LoadMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A refresh resets paging, so the next load-more asks for page 2.
        activity.startPage = 1;
        // The arguments are the page, a page size of "10", the amount text, the day text, and the
        // mode "null", which the product callback treats as replacing the list.
        activity.loadProductList("1", "10", ((TextView) activity.listPageView
                .findViewById(R.id.tv_home_money_value)).getText().toString(),
                ((TextView) activity.listPageView
                        .findViewById(R.id.tv_home_day_value)).getText()
                        .toString(), "null");
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so startPage 1 asks for page "2"; it is not
        // rolled back if the load fails.
        activity.startPage++;
        activity.loadProductList("" + activity.startPage, "10",
                ((TextView) activity.listPageView
                        .findViewById(R.id.tv_home_money_value)).getText()
                        .toString(),
                ((TextView) activity.listPageView
                        .findViewById(R.id.tv_home_day_value)).getText()
                        .toString(), "more");
    }
}
