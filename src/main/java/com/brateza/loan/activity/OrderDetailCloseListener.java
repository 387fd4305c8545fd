/*
 * Closes the order detail screen: it calls the shared back helper and then finishes the activity.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.util.AppUtil;

class OrderDetailCloseListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailCloseListener(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtil.pressBack(activity);
        activity.finish();
    }
}
