/*
 * Lists Promotion objects split by their read flag: applyFilter rebuilds the filtered list from
 * the source list, and the adapter methods serve only the filtered list. The constructor applies
 * mode 0, so a new adapter starts with the unread items. applyFilter does not call
 * notifyDataSetChanged, so after changing the mode the caller must refresh the list view itself.
 */
package com.brateza.loan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.model.Promotion;

import java.util.ArrayList;
import java.util.List;

public class FilteredListAdapter extends BaseAdapter {

	Context context;

	List filtered;

	/**
	 * Unfiltered items; every element must be a Promotion or the casts in applyFilter and getView
	 * throw ClassCastException.
	 */
	List source;

	public FilteredListAdapter(List messages, Context context) {
		super();
		this.source = messages;
		this.context = context;
		this.filtered = new ArrayList();
		this.applyFilter(0);
	}

	public List getFilteredItems() {
		return filtered;
	}

	/**
	 * Mode of the last applyFilter call; getView checks it again when binding text.
	 */
	private int filterMode;

	// mode 0 keeps the unread items, any other mode the read ones
	public void applyFilter(int mode) {
		filterMode = mode;
		// The filtered list is cleared first, so repeated calls never duplicate items.
		filtered.clear();
		if (mode == 0) {
			for (int i = 0; i < source.size(); i++) {
				Promotion p = (Promotion) source.get(i);
				if (!p.isRead()) {
					filtered.add(p);
				}
			}
		} else {
			for (int i = 0; i < source.size(); i++) {
				Promotion p = (Promotion) source.get(i);
				if (p.isRead()) {
					filtered.add(p);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return filtered.size();
	}

	@Override
	public Object getItem(int position) {
		return filtered.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Promotion p = (Promotion) filtered.get(position);

		if (convertView == null) {
			FilteredItemHolder holder = new FilteredItemHolder(this);
			convertView = View.inflate(context, R.layout.row_scr_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.scr_item_caption);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.scr_item_subcaption);
			holder.valueView = (TextView) convertView.findViewById(R.id.scr_item_timestamp);
			convertView.setTag(holder);
		}
		// Text is set only when the item's read flag still matches the mode; otherwise the
		// recycled row keeps its previous text.
		FilteredItemHolder holder = (FilteredItemHolder) convertView.getTag();
		if (filterMode == 0) {
			if (!p.isRead()) {
				// Appending "" turns a null title, content or date into the text "null".
				holder.titleView.setText(p.getTitle() + "");
				holder.subtitleView.setText(p.getContent() + "");
				holder.valueView.setText(p.getDate() + "");
			}
		} else {
			if (p.isRead()) {
				holder.titleView.setText(p.getTitle() + "");
				holder.subtitleView.setText(p.getContent() + "");
				holder.valueView.setText(p.getDate() + "");
			}
		}
		return convertView;
	}

}
