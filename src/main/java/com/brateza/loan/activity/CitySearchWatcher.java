/*
 * As the city search text changes, the list header is shown only while the search box is empty,
 * and the city list is filtered by the typed text.
 */
package com.brateza.loan.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索文本改变的侦听器
 */
class CitySearchWatcher implements TextWatcher {

    final ChangeCityActivity activity;

    /**
     * 构造函数
     *
     * @param activity 修改城市的Activity
     */
    CitySearchWatcher(ChangeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable str) {
    }

    @Override
    public void beforeTextChanged(CharSequence str, int start,
            int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence str, int start,
            int before, int count) {
        // The box's current text is checked rather than the str argument, though both hold the
        // same value here.
        if (activity.searchEditText.getText().toString().length() > 0) {
            // While a search is active, the header is removed, so list positions then map straight
            // to adapter items.
            activity.cityListView.removeHeaderView(activity.headerView);
        } else {
            activity.cityListView.addHeaderView(activity.headerView);
        }
        // Filtering runs on every change, including an empty string once the box is cleared.
        activity.filterCities(str.toString());
    }
}
