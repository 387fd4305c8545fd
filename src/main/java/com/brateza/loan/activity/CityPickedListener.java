/*
 * A city picked from the index list is written into the city text field of ChangeCityActivity, and
 * that activity's local-city save runs straight after.
 */
package com.brateza.loan.activity;

import com.brateza.loan.adapter.SelectionListener;

/**
 * 从索引改变的侦听器
 */
class CityPickedListener implements SelectionListener {

    final ChangeCityActivity activity;

    /**
     * 构造函数
     *
     * @param activity 修改城市的Activity
     */
    CityPickedListener(ChangeCityActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSelected(String str) {
        activity.cityText.setText(str);
        // This runs after setText, so the save sees the city that was just picked.
        activity.saveLocalCity();
    }
}
