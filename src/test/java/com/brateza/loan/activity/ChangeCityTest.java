/*
 * Checks the city picker opened from the home screen: entries sorted by initial, the side letter
 * bar jumping the list, a pick saved to preferences and to the home label, search by name,
 * initials and pinyin, and the located city. The amap.city system property gives the located city,
 * and noLocation clears it after every test so later tests run without it. A shared server is
 * started once for the class. names reads the adapter's rows as it stands, so it reflects whatever
 * filter was last typed.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.model.Person;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChangeCityTest {

	@org.junit.BeforeClass
	public static void startServer() {
		server();
	}

	@After
	public void noLocation() {
		// Clearing here keeps a located city from reaching later tests even when an assertion
		// fails before the test clears it itself.
		System.clearProperty("amap.city");
	}

	private static ChangeCityActivity open(MainActivity main) {
		click(main, R.id.layout_head_ly);
		return next(main, ChangeCityActivity.class);
	}

	private static List<String> names(ChangeCityActivity city) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < city.adapter.getCount(); i++)
			names.add(((Person) city.adapter.getItem(i)).getName());
		return names;
	}

	@Test
	public void citiesAreGroupedByInitialALetterJumpsAndAPickShowsOnTheHomeScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ChangeCityActivity city = open(main);
		String previous = "";
		// Sort letters must never decrease down the list; the assertion message names the pair
		// that is out of order.
		for (int i = 0; i < city.adapter.getCount(); i++) {
			String letter = ((Person) city.adapter.getItem(i)).getSortLetter();
			assertTrue(previous + " before " + letter, previous.compareTo(letter) <= 0);
			previous = letter;
		}
		// 重庆 must file under C, which the side bar and search both rely on.
		assertEquals("C", ((Person) city.adapter.getItem(names(city).indexOf("重庆"))).getSortLetter());

		View bar = city.findViewById(R.id.sidrbar);
		// The bar is measured and laid out by hand at 30 x 540 so that a touch height maps to a
		// known letter slot.
		bar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
		bar.layout(0, 0, 30, 540);
		// The bar's 540 pixels are split into 27 slots of 20; 'S' - 'A' is 18, so y = 18 * 20 + 5
		// = 365, five pixels into the slot the test expects to show S.
		float y = 540f / 27 * ('S' - 'A') + 5;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, y, 0));
		TextView hint = (TextView) city.findViewById(R.id.dialog);
		assertEquals("S", hint.getText().toString());
		assertEquals(View.VISIBLE, hint.getVisibility());
		// The selected row is the adapter's first S position plus the header count, because list
		// positions count the header rows first.
		assertEquals("the list shows the first S city, below the header", city.adapter.getPositionForSection('S') + city.cityListView.getHeaderViewsCount(),
				city.cityListView.getSelectedItemPosition());

		// A row built on its own for 杭州 is clicked through its text view, and the pick must reach
		// both the home label and the localCity preference.
		View row = city.adapter.getView(names(city).indexOf("杭州"), null, city.cityListView);
		row.findViewById(R.id.fiend_list_item_right_text_view).performClick();
		assertEquals("杭州", MainActivity.cityText.getText().toString());
		assertEquals("杭州", TApplication.instance.getPrefs().getString("localCity", ""));

		// The ninth hot-city button in the header must save 武汉 as localCity.
		city.headerView.findViewById(R.id.header_hot_city_8).performClick();
		assertEquals("武汉", TApplication.instance.getPrefs().getString("localCity", ""));
		// Two entries under # compare as equal, so the comparator gives 0 rather than ordering
		// them.
		Person a = new Person(), b = new Person();
		a.setSortLetter("#");
		b.setSortLetter("#");
		assertEquals("two entries under # are equal", 0, new com.brateza.loan.util.LetterComparator().compare(a, b));
	}

	@Test
	public void searchFiltersByNameInitialAndPinyin() {
		ChangeCityActivity city = open(Robolectric.buildActivity(MainActivity.class).setup().get());
		// A single character matches by name: the four cities containing 州, in list order.
		type(city, R.id.filter_edit, "州");
		assertEquals(java.util.Arrays.asList("广州", "杭州", "苏州", "郑州"), names(city));
		type(city, R.id.filter_edit, "s");
		// 厦 reads "sha" first, and only 重 gets its second reading
		assertEquals(java.util.Arrays.asList("上海", "深圳", "苏州", "厦门", "沈阳"), names(city));
		// Upper-case CQ matches 重庆 by its initials.
		type(city, R.id.filter_edit, "CQ");
		assertEquals(java.util.Arrays.asList("重庆"), names(city));
		// An empty filter brings back all 20 cities.
		type(city, R.id.filter_edit, "");
		assertEquals(20, names(city).size());
	}

	@Test
	public void locatedCityShowsAndWithoutALocationTheSearchStopsAfterTwelveSeconds() {
		System.setProperty("amap.city", "深圳市");
		ChangeCityActivity located = open(Robolectric.buildActivity(MainActivity.class).setup().get());
		// After two seconds of main-looper time the located city shows without its trailing 市, and
		// the toast gives the full name.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("深圳", located.cityText.getText().toString());
		assertEquals("当前自动定位城市为:深圳市\n不是您想要的结果请手动选择", ShadowToast.getTextOfLatestToast());

		System.clearProperty("amap.city");
		ChangeCityActivity lost = open(Robolectric.buildActivity(MainActivity.class).setup().get());
		// With no location, 13 seconds of idle time passes the 12-second limit, so the stop
		// message must be the latest toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		assertEquals("12秒内还没有定位成功，停止定位", ShadowToast.getTextOfLatestToast());
	}
}
