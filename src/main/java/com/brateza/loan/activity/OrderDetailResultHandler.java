package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;

/**
 * Takes the parsed order detail list and hands its first entry to the activity to show the review
 * status.
 */
class OrderDetailResultHandler implements ParamsTransformer {
    final OrderDetailActivity activity;

    OrderDetailResultHandler(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public List transform(List transformParams) {
        try {
            // A null or empty list does nothing.
            if (transformParams != null && transformParams.size() != 0) {
                // The elements are assumed to be OrderDetailInfo; any exception is only logged,
                // not reported.
                List<OrderDetailInfo> orderDetailInfoList = transformParams;
                activity.showStatus(orderDetailInfoList.get(0));
                DebugLog.log("statu code:");
            }
        } catch (Exception exception) {
            DebugLog.log("异常错误");
        }
        return null;
    }
}
