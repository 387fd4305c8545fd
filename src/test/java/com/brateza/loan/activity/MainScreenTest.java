/*
 * Exercises the home screen: tab buttons switching the pager, tiles and rows opening their
 * screens, the store menu refusing order records when logged out, the counters reaching their
 * targets, and the press-back-twice exit. opened clicks a view and reads the class of the next
 * started intent. The exit test installs a SecurityManager that throws on System.exit, so the exit
 * can be seen without stopping the test JVM.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.brateza.loan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	private static Class<?> opened(MainActivity main, int tile) {
		click(main, tile);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Null when the click started nothing, so a view that opens no screen fails the equality
		// check instead of throwing.
		return intent == null ? null : shadowOf(intent).getIntentClass();
	}

	@Test
	public void tabsSwitchPagesAndTilesOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioButton) main.findViewById(R.id.tab_loan)).performClick();
		// tab_loan selects pager page 1, tab_me page 2 and tab_home page 0.
		assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
		((RadioButton) main.findViewById(R.id.tab_me)).performClick();
		assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
		((RadioButton) main.findViewById(R.id.tab_home)).performClick();
		assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

		assertEquals(KnownLoanActivtity.class, opened(main, R.id.layout_head_dk));
		assertEquals(LoanProcessActivity.class, opened(main, R.id.layout_head_jk));
		assertEquals(QuickLoanActivity.class, opened(main, R.id.layout_head_qk));
		assertEquals(CalculatorActivity.class, opened(main, R.id.layout_head_jsq));
		assertEquals(ChangeCityActivity.class, opened(main, R.id.layout_head_ly));
		assertEquals(LoginActivity.class, opened(main, R.id.lnlogininfo));
		assertEquals(AboutActivity.class, opened(main, R.id.layout_profile_yijianfankui));

		// Without a login, the store menu's apply-record entry must toast the login prompt and
		// close the menu dialog.
		click(main, R.id.layout_head_ed_store);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_record).performClick();
		waitForToast("对不起，登陆后才能查看订单列表哦");
		assertFalse(main.menuDialog.isShowing());
	}

	@Test
	public void statisticsCountUpToTheirTargets() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The wait ends when bankCountText reads 2133; successCountText must read 984 by then, so
		// both counters finish together.
		waitFor("both counters at their targets", () -> "2133".equals(main.topViews.bankCountText.getText().toString()));
		assertEquals("984", main.topViews.successCountText.getText().toString());
	}

	@Test
	public void backTwiceLeaves() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first back press only toasts again_exit and leaves the activity running.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.again_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		SecurityManager before = System.getSecurityManager();
		// checkExit throws, turning the app's System.exit into a catchable SecurityException that
		// carries the status. checkPermission is emptied so every other permission check passes
		// while this manager is installed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			// The second back press is expected to call System.exit(0); returning normally fails
			// the test.
			main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("the second back leaves the app");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Restoring the previous manager in finally keeps later tests free of the exit trap,
			// even when an assertion fails.
			System.setSecurityManager(before);
		}
		// The activity is marked finishing before the exit call is reached.
		assertTrue(main.isFinishing());
	}
}
