/*
 * Handles a product page loaded for MainActivity's list. It either replaces or appends the
 * products, creates the list adapter on first use or refreshes it otherwise, then ends the pull
 * and load animations and sets the footer text. A null result counts as a network failure and only
 * stops the animations.
 */
package com.brateza.loan.activity;

import com.brateza.loan.adapter.LoanListAdapter;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;
import com.brateza.loan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表加载回调
 */
class ProductListCallback implements ParamsTransformer {

    final MainActivity activity;

    /** 加载模式 */
    private final String loadMode;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     * @param loadMode 加载模式
     */
    ProductListCallback(MainActivity activity, String loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public List transform(List result) {
        // On failure, both animations are stopped so the list is not left spinning.
        if (result == null) {
            ToastHelper.showShort("网络错误，获取数据失败");
            ((XListView) activity.listViews.listView).stopRefresh();
            ((XListView) activity.listViews.listView).stopLoadMore();
        } else {
            if ("more".equals(loadMode)) {
                activity.listViews.products.addAll(result);
                DebugLog.log("加入加入加入----------");
            } else {
                // The cast requires the result's runtime type to be ArrayList, or a
                // ClassCastException follows.
                activity.listViews.products = (ArrayList) result;
            }
            if (activity.adapterHolder != null) {
                // After a replace, the products field points to a new list, so the adapter is
                // given the current one.
                activity.adapterHolder.setItems(activity.listViews.products);
            }
            DebugLog.log("length:" + activity.listViews.products.size());
            // The first successful load creates the adapter and attaches it; later loads only
            // notify it.
            if (activity.adapterHolder == null) {
                activity.adapterHolder = new LoanListAdapter(activity,
                        activity.listViews.products,
                        activity.imageOptions);
                activity.listViews.listView
                        .setAdapter(activity.adapterHolder);
                DebugLog.log("productHolder.messageListView.setAdapter(productAdapter)");
            } else {
                activity.adapterHolder.notifyDataSetChanged();
                DebugLog.log("productAdapter.notifyDataSetChanged()");
            }
            ((XListView) activity.listViews.listView).stopRefresh();
            ((XListView) activity.listViews.listView).stopLoadMore();
            ((XListView) activity.listViews.listView).setRefreshTime("刚刚");
            // An empty page sets the footer to "加载完成", while a non-empty page sets "加载更多", even
            // after a replace.
            if (result.isEmpty()) {
                DebugLog.log(result.size() + "");
                ((XListView) activity.listViews.listView)
                        .setFootText("加载完成");
            } else {
                ((XListView) activity.listViews.listView)
                        .setFootText("加载更多");
            }

        }
        return null;
    }
}
