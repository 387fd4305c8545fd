/*
 * Opens a screen based on the activity's pending tab number when any message arrives. The
 * message's content is ignored: only pendingTab decides the target. Tabs 2 and 4 need a logged-in
 * account, and a toast is shown in its place when there is none.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.ToastHelper;

class NavigationHandler extends Handler {
    final MainActivity activity;

    NavigationHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (activity.pendingTab) {
            case 2:
                // A null account counts as logged out.
                if (TApplication.instance.getAccount() == null) {
                    ToastHelper.showShort("对不起，登陆后才能查看订单列表哦");
                } else {
                    Intent intent = new Intent(activity, ZizhiActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 3:
                // Tab 3 opens settings with no login check.
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            case 4:
                if (TApplication.instance.getAccount() == null) {
                    ToastHelper.showShort("请先登陆哦");
                } else {
                    Intent messageIntent = new Intent(activity,
                            ServerMessageActivity.class);
                    activity.startActivity(messageIntent);
                }
                break;
            // Any other tab number, including 0 and 1, opens nothing.
            default:
                break;
        }
    }
}
