/*
 * Covers the settings screen's update check, the eight know-loan topics, and the about and
 * loan-process pages under Robolectric. The update tests set the version the server reports
 * through the stub.app.version system property. The @After hook clears that property, so each test
 * starts from the default. The topic test walks three parallel arrays by the same index.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import com.brateza.loan.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPagesTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	/**
	 * Runs after every test, so a version set by one test cannot leak into one that expects the
	 * default.
	 */
	@After
	public void sameVersion() {
		System.clearProperty("stub.app.version");
	}

	@Test
	public void newerVersionIsDownloadedWithProgressThenRefusedForItsSignature() {
		// The property is set before the screen is built, so the check that follows sees a newer
		// version.
		System.setProperty("stub.app.version", "1.2.0");
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(settings, R.id.check_update);
		waitFor("update dialog", () -> settings.dialog.isShowing());
		assertEquals("发现新版本", text(settings.dialog.getWindow().getDecorView(), R.id.status));
		assertEquals("1.2.0", text(settings.dialog.getWindow().getDecorView(), R.id.version));
		settings.confirmButton.performClick();
		// The refusal comes only after the download finishes, so the progress and file size
		// checked below cover the whole package.
		waitForToast("安装包校验失败");
		ProgressBar progress = settings.progressBar;
		// 65536 bytes, counted in thousands
		assertEquals(65, progress.getMax());
		// With 65536 bytes counted in thousands, max is 65; progress equal to max shows every byte
		// arrived.
		assertEquals(65, progress.getProgress());
		// The file on disk is the full 64 × 1024 bytes, so the refusal followed a complete write.
		assertEquals(64 * 1024, new File(settings.apkDirectory + "app.apk").length());
		assertFalse(settings.dialog.isShowing());
		// No started activity means no install screen was opened after the refusal.
		assertNull("nothing is installed", shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void sameVersionSaysThereIsNothingNew() {
		// Without the property the server reports its default version, so the dialog says nothing
		// is new and confirm only closes it.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(settings, R.id.check_update);
		waitFor("update dialog", () -> settings.dialog.isShowing());
		assertEquals("已经是最新版本", text(settings.dialog.getWindow().getDecorView(), R.id.status));
		settings.confirmButton.performClick();
		assertFalse(settings.dialog.isShowing());
	}

	@Test
	public void eachKnowLoanTopicShowsItsOwnTitleAndText() {
		// topics[i], titles[i] and texts[i] describe the same topic. Reordering one array without
		// the others breaks the checks.
		int[] topics = { R.id.loan_how_layout, R.id.loan_benefit_and_problem_layout, R.id.online_loan_condition_layout,
				R.id.online_loan_security_what_layout, R.id.online_loan_certification_layout,
				R.id.online_loan_certification_why_layout, R.id.online_loan_credit_point_layout, R.id.loan_asking_and_answer_layout };
		int[] titles = { R.string.know_loan_one, R.string.know_loan_two, R.string.know_loan_three, R.string.know_loan_four,
				R.string.know_loan_five, R.string.know_loan_six, R.string.know_loan_seven, R.string.know_loan_eight };
		int[] texts = { R.string.know_loan_one_content, R.string.know_loan_two_content, R.string.know_loan_three_content,
				R.string.know_loan_four_content, R.string.know_loan_five_content, R.string.know_loan_six_content,
				R.string.know_loan_seven_content, R.string.know_loan_eight_content };
		KnownLoanActivtity known = Robolectric.buildActivity(KnownLoanActivtity.class).setup().get();
		for (int i = 0; i < topics.length; i++) {
			click(known, topics[i]);
			KnowLoanNextActivity topic = next(known, KnowLoanNextActivity.class);
			assertEquals(known.getString(titles[i]), text(topic.getWindow().getDecorView(), R.id.know_loan_next_title));
			assertEquals(known.getString(texts[i]), text(topic.getWindow().getDecorView(), R.id.know_loan_next_content));
		}
	}

	@Test
	public void aboutAndLoanProcessOpenAndClose() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(settings, R.id.about);
		AboutActivity about = next(settings, AboutActivity.class);
		click(about, R.id.activity_about_back);
		// The back control finishes the about screen rather than starting another one.
		assertTrue(about.isFinishing());

		LoanProcessActivity process = Robolectric.buildActivity(LoanProcessActivity.class).setup().get();
		long t = SystemClock.uptimeMillis();
		// A down and an up at (5, 5) on the root layout form one tap, which must finish the
		// process page.
		process.findViewById(R.id.rootLayout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		process.findViewById(R.id.rootLayout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(process.isFinishing());
	}
}
