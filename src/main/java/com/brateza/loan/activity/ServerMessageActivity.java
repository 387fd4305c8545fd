/*
 * Lists the user's site messages from the server in an XListView with a tab switch, pull to
 * refresh, item clicks and long-press delete. loadMessages fetches one page of up to 100 messages
 * with the account's session and hands them to ServerMessageListHandler. The listeners are the
 * activity's helper classes, which share its fields.
 */
package com.brateza.loan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.adapter.FilteredListAdapter;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.MessageListParser;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.widget.MySwichTextView;
import com.brateza.loan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 站内信：未读和已读两个标签，下拉刷新，点击查看，长按删除。
 */
public class ServerMessageActivity extends BaseActivity {

	List messages = new ArrayList();
	FilteredListAdapter adapter;
	int selectedIndex = 0;
	ListView listView;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_message_activity);
		context = this;
		listView = (ListView) findViewById(R.id.server_message_listview);
		((XListView) listView).setXListViewListener(new PullRefreshListener(this));
		listView.setOnItemClickListener(new ServerMessageItemClickListener(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this));
		findViewById(R.id.activity_server_message_back).setOnClickListener(new ServerMessageBackListener(this));
		((MySwichTextView) findViewById(R.id.server_message_myswichtextview))
				.setSwicthPerformedListener(new SwitchListener(this));
		loadMessages();
	}

	void loadMessages() {
		HttpRequester requester = new HttpRequester(this);
		requester.setEntityParser(new MessageListParser());
		requester.setListFilter(new ServerMessageListHandler(this));
		// An account must be set before this runs, because its session id is read here.
		requester.setSessionId(TApplication.instance.getAccount().getSessionId());
		requester.getAsync("https://www.loanapp.example/api/message/list?pageNo=1&pageSize=100");
	}

	/** Asks before deleting the message of the row at position (the list header is row 0). */
	void showDeleteDialog(int position) {
		// Works on the filtered items, the rows now shown, so row 3 deletes the third shown
		// message at index 2.
		Promotion message = (Promotion) adapter.getFilteredItems().get(position - 1);
		// The cancel button has no listener and only closes the dialog.
		new AlertDialog.Builder(this).setTitle("删除消息").setMessage("确定删除这条消息吗？")
				.setPositiveButton("确定", new DeleteClickListener(this, message))
				.setNegativeButton("取消", null).show();
	}
}
