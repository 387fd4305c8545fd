package com.brateza.loan.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
     * A click on a header row leaves the city text unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> list, View view, int position,
            long rowId) {
        // The header rows the list shows now, none while a search hides the header, come ahead of
        // the adapter's items.
        int index = position - ((ListView) list).getHeaderViewsCount();
        if (index >= 0) {
            activity.cityText.setText(((Person) activity.adapter.getItem(index))
                    .getName());
        }
    }
}
