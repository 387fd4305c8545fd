package com.brateza.loan.model;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Groups the views and state of one paged list screen: the list, empty and loading layouts, a
 * message label, loaded items, two check flags and paging flags.
 */
public class PagedListHolder {

	public ListView listView;
	public LinearLayout emptyLayout;
	public LinearLayout loadingLayout;
	public TextView messageText;
	public ArrayList products;
	public boolean firstChecked, secondChecked;
	/**
	 * Both start true, so a new holder allows loading more and refreshing.
	 */
	public boolean hasMore=true;
	public boolean refreshable=true;

}
