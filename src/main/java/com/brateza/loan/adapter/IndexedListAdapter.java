/*
 * Binds Person objects to rows that show the name and, on the first row of each sort-letter group,
 * a letter header; other rows show a blank spacer instead. Sections are the first character of the
 * sort letter as an int, and getPositionForSection scans for the first match, so headers group
 * correctly only when items are sorted by sort letter. Tapping a name reports it through the
 * SelectionListener.
 */
package com.brateza.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.model.Person;

import java.util.List;

/**
 * Person list with section headers keyed by the first character of the sort letter.
 */
public class IndexedListAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;

	public IndexedListAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * Every element must be a Person; getView, the section methods and SectionClickListener all
	 * cast to it.
	 */
	List items = null;

	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	/**
	 * Must be set before a name is tapped; SectionClickListener calls it without a null check.
	 */
	SelectionListener selectionListener;

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan, so every getView costs O(n); returns -1 when no item matches.
		for (int i = 0; i < getCount(); i++) {
			// Both sides are upper-cased, so a lower-case value still finds its section; an empty
			// sort letter throws.
			if (((Person) items.get(i)).getSortLetter().toUpperCase().charAt(0) == Character.toUpperCase(section)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the raw first character, without upper-casing, as the section number.
		return ((Person) items.get(position)).getSortLetter().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final SectionViewHolder holder;

		final Person info = (Person) items.get(position);

		if (convertView == null) {
			holder = new SectionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.alphabet_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.fiend_list_item_right_text_view);
			holder.letterView = (TextView) convertView.findViewById(R.id.contactitem_catalog);
			holder.emptyView = (TextView) convertView.findViewById(R.id.contactitem_catalog_empty);
			convertView.setTag(holder);
		} else {
			holder = (SectionViewHolder) convertView.getTag();
		}

		// Example with sort letters A, A, B: positions 0 and 2 are first in their sections and get
		// headers, position 1 gets the spacer.
		int section = getSectionForPosition(position);

		// the first item of a section shows the section header
		if (position == getPositionForSection(section)) {
			holder.letterView.setVisibility(View.VISIBLE);
			holder.emptyView.setVisibility(View.GONE);
			holder.letterView.setText(info.getSortLetter());
		} else {
			holder.emptyView.setVisibility(View.VISIBLE);
			holder.letterView.setVisibility(View.GONE);
		}
		holder.nameView.setText(((Person) items.get(position)).getName());
		// A new listener per bind captures this position, replacing the one left from the recycled
		// row's previous item.
		holder.nameView.setOnClickListener(new SectionClickListener(this, position));
		return convertView;

	}
}
