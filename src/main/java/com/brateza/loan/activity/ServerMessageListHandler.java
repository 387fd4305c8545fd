/*
 * Receives the server's message list and switches the screen between the list and its empty view.
 * A non-empty list is stored on the activity and wrapped in a new FilteredListAdapter filtered to
 * the selected tab. The pull-to-refresh list is then stopped and stamped as just refreshed. A null
 * list changes nothing.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.adapter.FilteredListAdapter;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.widget.XListView;

import java.util.List;

class ServerMessageListHandler implements ParamsTransformer {

    final ServerMessageActivity activity;

    ServerMessageListHandler(ServerMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public List transform(List list) {
        if (list != null) {
            if (list.size() == 0) {
                // An empty result hides the list and shows the empty view.
                activity.findViewById(R.id.server_message_listview).setVisibility(View.GONE);
                activity.findViewById(R.id.message_nodata_linear).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.server_message_listview).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.message_nodata_linear).setVisibility(View.GONE);
                activity.messages = list;
                // Each list the server sends gets its own adapter, showing the selected tab.
                activity.adapter = new FilteredListAdapter(activity.messages, activity.getBaseContext());
                // The filter is applied before setAdapter, so the list's first draw already shows
                // only the selected tab.
                activity.adapter.applyFilter(activity.selectedIndex);
                activity.listView.setAdapter(activity.adapter);
                ((XListView) activity.listView).stopRefresh();
                ((XListView) activity.listView).setRefreshTime("刚刚");
            }
        }
        // Returns null for every input.
        return null;
    }
}
