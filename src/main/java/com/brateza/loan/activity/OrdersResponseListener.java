/*
 * Shows either ZizhiActivity's list content or its empty view, depending on the rows received.
 */
package com.brateza.loan.activity;

import android.view.View;

import java.util.List;

import com.brateza.loan.R;
import com.brateza.loan.adapter.OrderListAdapter;
import com.brateza.loan.http.ParamsTransformer;

class OrdersResponseListener implements ParamsTransformer{
	final ZizhiActivity activity;

	OrdersResponseListener(ZizhiActivity activity){
		this.activity = activity;
	}

	@Override
	public List transform(List list) {
		// Null and empty are treated alike: the empty view is shown and any existing adapter is
		// left in place.
		if (list == null || list.isEmpty()) {
			activity.findViewById(R.id.empty_zizhi).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.zizhi_content).setVisibility(View.GONE);
		}else {
			activity.findViewById(R.id.empty_zizhi).setVisibility(View.GONE);
			activity.findViewById(R.id.zizhi_content).setVisibility(View.VISIBLE);
			// Each non-empty reply builds a new adapter from the received list and stores it on
			// the activity, replacing the previous one.
			activity.adapter = new OrderListAdapter(activity, list, activity.listView);
			activity.listView.setAdapter(activity.adapter);
		}

		return null;
	}
	
}
