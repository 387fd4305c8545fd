/*
 * Turns a registration response into a toast; the response arrives as a status-code string at
 * index 0, and a 200 also opens the confirm dialog.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.ToastHelper;

class RegistResultHandler implements ParamsTransformer {

    final RegistActivity activity;

    RegistResultHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List list) {
        // Only 200, 400 and 500 are recognised; any other code, or an empty list, shows nothing.
        if (!list.isEmpty()) {
            String s = (String) list.get(0);
            if (s.equals("200")) {
                ToastHelper.showShort("注册成功,请登陆");
                activity.showConfirmDialog();
            } else if (s.equals("400")) {
                ToastHelper.showShort("你的输入有误");
            } else if (s.equals("500")) {
                ToastHelper.showShort("服务器错误");
            }
        }
        return null;
    }
}
