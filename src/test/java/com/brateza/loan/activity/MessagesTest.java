/*
 * Tests the server message screen for a logged-in user: unread and read tabs, pull-to-refresh,
 * opening a message to mark it read, long-press delete and the empty view. withMessages creates a
 * user with three messages and marks 旧消息 read by setting status 1 on the server's copy. open logs
 * in, builds the screen and waits for the tabs to get click listeners. shown lists titles from the
 * adapter's filtered items, and onServer finds a server message by title, giving null once it is
 * deleted. Each test uses its own phone number, so no test sees another's messages.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brateza.loan.R;
import com.brateza.loan.model.Promotion;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	private static List<String> shown(ServerMessageActivity screen) {
		List<String> titles = new ArrayList<String>();
		for (Object p : screen.adapter.getFilteredItems())
			titles.add(((Promotion) p).getTitle());
		return titles;
	}

	private static ServerMessageActivity open(String phone) throws Exception {
		loginAs(phone, "pass44");
		ServerMessageActivity screen = Robolectric.buildActivity(ServerMessageActivity.class).setup().get();
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.server_message_myswichtextview);
		// Clicks on the tabs need their listeners in place, so open returns only once the first
		// tab has one.
		waitFor("tabs", () -> tabs.getChildAt(0).hasOnClickListeners());
		return screen;
	}

	private static String withMessages(String phone) throws Exception {
		newUser(phone, "pass44");
		server().addMessage(phone, "第一条", "内容一", "系统");
		server().addMessage(phone, "第二条", "内容二", "系统");
		server().addMessage(phone, "旧消息", "内容三", "系统");
		// Status 1 on the server record puts 旧消息 on the read tab, leaving the other two unread.
		for (JSONObject m : server().messagesOf(phone))
			if (m.getString("title").equals("旧消息"))
				m.put("status", 1);
		return phone;
	}

	private static JSONObject onServer(String phone, String title) throws Exception {
		for (JSONObject m : server().messagesOf(phone))
			if (m.getString("title").equals(title))
				return m;
		return null;
	}

	@Test
	public void unreadAndReadTabs() throws Exception {
		ServerMessageActivity screen = open(withMessages("13100000001"));
		waitFor("messages", () -> screen.adapter != null);
		// The unread tab shows first and lists the two messages without status 1.
		assertEquals(java.util.Arrays.asList("第一条", "第二条"), shown(screen));
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.server_message_myswichtextview);
		// Child 1 of the switch view is the read tab and child 0 is the unread tab.
		tabs.getChildAt(1).performClick();
		assertEquals(java.util.Arrays.asList("旧消息"), shown(screen));
		tabs.getChildAt(0).performClick();
		assertEquals(2, shown(screen).size());
	}

	private static void pullDown(ServerMessageActivity screen) {
		long t = android.os.SystemClock.uptimeMillis();
		// A down at y 5 and an up at y 200, 20 ms later, is the pull gesture that triggers a
		// refresh.
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200, 0));
	}

	@Test
	public void pullToRefreshShowsNewMessagesOnTheSelectedTab() throws Exception {
		String phone = withMessages("13100000005");
		ServerMessageActivity screen = open(phone);
		waitFor("messages", () -> screen.adapter != null);
		server().addMessage(phone, "新消息", "内容四", "系统");
		pullDown(screen);
		// A message added after the first load appears only once the pull has refreshed the list.
		waitFor("the new message", () -> shown(screen).contains("新消息"));
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.server_message_myswichtextview);
		tabs.getChildAt(1).performClick();
		assertEquals(java.util.Arrays.asList("旧消息"), shown(screen));
		// 新消息 is marked read on the server, then the pull happens while the read tab is selected.
		// The order of the refreshed list is not fixed, so either order passes.
		onServer(phone, "新消息").put("status", 1);
		pullDown(screen);
		waitFor("the read tab refreshed", () -> shown(screen).equals(java.util.Arrays.asList("新消息", "旧消息"))
				|| shown(screen).equals(java.util.Arrays.asList("旧消息", "新消息")));
	}

	@Test
	public void openingAnUnreadMessageMarksItRead() throws Exception {
		String phone = withMessages("13100000002");
		ServerMessageActivity screen = open(phone);
		waitFor("messages", () -> screen.adapter != null);
		ListView list = screen.listView;
		// Position 1 opens 第一条, the first shown item, so list positions run one ahead of adapter
		// items.
		list.performItemClick(null, 1, 1);
		MessageDetailsActivity details = next(screen, MessageDetailsActivity.class);
		assertEquals("第一条", text(details.getWindow().getDecorView(), R.id.message_title));
		assertEquals("内容一", text(details.getWindow().getDecorView(), R.id.message_content));
		// Opening the message sets its server status to 1 and drops it from the unread tab.
		assertEquals(1, onServer(phone, "第一条").getInt("status"));
		assertEquals(java.util.Arrays.asList("第二条"), shown(screen));
	}

	@Test
	public void longPressDeletesAfterAConfirm() throws Exception {
		String phone = withMessages("13100000003");
		ServerMessageActivity screen = open(phone);
		waitFor("messages", () -> screen.adapter != null);
		// Position 2, with the same one-row offset, targets 第二条; confirming the dialog deletes it
		// on the server.
		screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, null, 2, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("deleted", () -> shown(screen).equals(java.util.Arrays.asList("第一条")));
		assertNull(onServer(phone, "第二条"));
		// No request path starting with /api/message/ may be among plainCalls.
		assertFalse(server().plainCalls.stream().anyMatch(p -> p.startsWith("/api/message/")));
	}

	@Test
	public void noMessagesShowsTheEmptyView() throws Exception {
		ServerMessageActivity screen = open(newUser("13100000004", "pass44"));
		// A user with no messages gets the no-data layout, and the list is removed from layout.
		waitFor("empty view", () -> screen.findViewById(R.id.message_nodata_linear).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.findViewById(R.id.server_message_listview).getVisibility());
	}
}
