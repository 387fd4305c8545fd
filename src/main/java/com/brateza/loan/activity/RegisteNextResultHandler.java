/*
 * Reacts to the second registration step's response: the string 200 shows a success toast and then
 * the activity's dialog, and anything else shows a failure toast.
 */
package com.brateza.loan.activity;

import android.content.Intent;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

class RegisteNextResultHandler implements ParamsTransformer {

    final RegisteNextActivity activity;

    RegisteNextResultHandler(RegisteNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List list) {
        // An empty list shows no toast at all; unlike the first registration step, every code
        // other than 200 counts as failure here.
        if (!list.isEmpty()) {
            if (((String) list.get(0)).equals("200")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("phone", activity.phone);
                ToastHelper.showShort("注册成功,请登陆");
                activity.showDialog();
            } else {
                ToastHelper.showShort("注册失败");
            }
        }
        return null;
    }
}
