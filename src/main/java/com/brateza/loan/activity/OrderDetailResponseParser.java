/*
 * Turns an order detail response into a one-item list holding an OrderDetailInfo. The body is read
 * as a string, parsed as a JSON object, and five string keys are copied into the info's setters.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class OrderDetailResponseParser implements EntityParser {
    final OrderDetailActivity activity;

    OrderDetailResponseParser(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public List parse(HttpEntity httpEntity) {
        // A null entity skips parsing and returns null.
        if (httpEntity != null) {
            try {
                String line = EntityUtils.toString(httpEntity);
                DebugLog.log("json:" + line);
                // Malformed JSON throws here; the catch reports it and the method falls through to
                // return null.
                JSONObject jsonObject = new JSONObject(line);
                OrderDetailInfo orderDetailInfo = new OrderDetailInfo(
                        this.activity);
                // getString throws if a key is missing, so all five keys must be present for any
                // result.
                orderDetailInfo.setSubmitTime(jsonObject.getString("提交申请"));
                orderDetailInfo.setAdvisorReview(jsonObject.getString("顾问审核"));
                orderDetailInfo.setVpReview(jsonObject.getString("机构审核"));
                orderDetailInfo.setOrgReview(jsonObject.getString("VP审核"));
                orderDetailInfo.setResult(jsonObject.getString("成功"));
                // The list always has exactly one element when parsing succeeds.
                List<OrderDetailInfo> orderDetailInfoList = new ArrayList<OrderDetailInfo>();
                orderDetailInfoList.add(orderDetailInfo);
                return orderDetailInfoList;
            } catch (Exception e) {
                ErrorReporter.report(this.activity, e);
            }
        }
        return null;
    }
}
