package com.brateza.loan.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brateza.loan.model.Person;

/**
 *
 * 城市列表点击时的侦听器
 */
class CityListItemClickListener implements AdapterView.OnItemClickListener {

    final ChangeCityActivity activity;

    /**
     * 构造函数
     *
     * @param activity 修改城市的Activity
     */
    CityListItemClickListener(ChangeCityActivity activity) {
        this.activity = activity;
    }

    /**
     * A click on the header row (position 0) leaves the city text unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> list, View view, int position,
            long rowId) {
        // Position 0 is skipped and position n reads adapter item n-1, so the list is treated as
        // having one header row ahead of the adapter's items.
        if (position - 1 >= 0) {
            activity.cityText.setText(((Person) activity.adapter.getItem(position - 1))
                    .getName());
        }
    }
}
