/*
 * Handles the reply to a loan application request using the HttpRequester's stored response rather
 * than the list argument. A 200 status shows a success toast and opens
 * ApplySuccessUnRegistActivity with an int extra of 2. Other statuses toast each URL-decoded
 * x-message header, or a generic failure when there are none.
 */
package com.brateza.loan.activity;

import android.content.Intent;

import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;

class ApplyResultCallback implements ParamsTransformer {

    final CalculatResultNextActivity activity;
    private final HttpRequester response;

    ApplyResultCallback(CalculatResultNextActivity activity, HttpRequester response){
        this.activity = activity;
        this.response = response;
    }

    @Override
    public List transform(List list) {
        try {
            // A missing response ends the call with no toast and no navigation.
            if (response.getResponse() == null) {
                return null;
            }
            int stateCode = response.getResponse().getStatusLine()
                                    .getStatusCode();
            // Only an exact 200 counts as success, and any other code takes the header path.
            if (stateCode == 200) {
                ToastHelper.showShort("申请成功");
                Intent intent = new Intent(activity, ApplySuccessUnRegistActivity.class);
                intent.putExtra("xxxxXXXXXXXXX", 2);
                activity.startActivity(intent);
            } else {
                // 错误代码
                Header[] errorMsg = response.getResponse()
                                            .getHeaders("x-message");
                if (errorMsg == null || errorMsg.length == 0) {
                    ToastHelper.showShort("申请失败，原因不明");
                } else {
                    // One toast per header. A decode failure jumps to the catch and drops the
                    // headers after it.
                    for (Header message : errorMsg) {
                        String msg = message.getValue();
                        msg = URLDecoder.decode(msg, "utf-8");
                        ToastHelper.showShort("申请失败，" + msg);
                        DebugLog.log("msg:" + msg);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are reported rather than rethrown, so the caller always receives null.
            ErrorReporter.report(activity, e);
        }
        return null;
    }

}
