/*
 * Adapter that shows one inflated loanitems_layout per row and binds no item data, so every row
 * looks the same whatever the list holds; only getCount and getItem depend on the items.
 */
package com.brateza.loan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brateza.loan.R;

import java.util.List;

public class SimpleListAdapter extends BaseAdapter {

	Context context;

	List items;

	public SimpleListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// BaseAdapter's default of a single view type, so any recycled row may be reused for any
		// position.
		return super.getViewTypeCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = null;
		rowView = convertView;

		ListItemHolder holder = null;

		if (convertView == null) {
			holder = new ListItemHolder(this);
			rowView = View.inflate(context, R.layout.loanitems_layout, null);
			rowView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}

		return rowView;
	}
}
