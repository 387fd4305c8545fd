/*
 * Maps the checked bottom tab button to a tab index in MainActivity: home to 0, loan to 1 and "me"
 * to 2.
 */
package com.brateza.loan.activity;

import android.widget.RadioGroup;

import com.brateza.loan.R;

/**
 * RadioGroup的侦听器
 */
class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // Case labels on R.id values only compile while the IDs are constants, as they are in an
        // app module.
        switch (checkId) {
            case R.id.tab_home:
                // 首页
                activity.selectTab(0);
                break;
            case R.id.tab_loan:
                // 贷款
                activity.selectTab(1);
                break;
            case R.id.tab_me:
                activity.selectTab(2);
                // 跳转到“我的”
                break;
            // An unknown button ID leaves the current tab as it is.
            default:
                break;
        }
    }
}
