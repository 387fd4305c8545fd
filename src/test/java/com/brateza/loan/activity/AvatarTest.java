/*
 * Tests for the avatar on the "me" tab of the main screen. One test picks an avatar from the
 * album, through the folder list and the picture grid, and later from the camera. It then checks
 * that the server's head icon URL, the app's account and the displayed image all agree.
 * OrdersTest.PictureStore is registered under the MediaStore authority, so the picture inserted by
 * the test is what the album screens find. Two more tests cover the dialog a logged-out user gets
 * and the header that stretches when pulled.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.image.up.ImgFileListActivity;
import com.brateza.loan.image.up.ImgsActivity;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	/**
	 * Builds a fresh main screen and switches to the "me" tab, where the avatar lives.
	 */
	private static MainActivity meTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((android.widget.RadioButton) main.findViewById(R.id.tab_me)).performClick();
		return main;
	}

	private static void showsServerAvatar(MainActivity main, String phone) {
		String path = server().user(phone).optString("headIconUrl");
		// The path must start with "person/", and the account must hold exactly the same string.
		assertTrue(path, path.startsWith("person/"));
		assertEquals(path, TApplication.instance.getAccount().getUrl());
		ImageView avatar = (ImageView) main.findViewById(R.id.avatar);
		// the image loader rounds a picture it fetched; the placeholder is shown as it is
		waitFor("avatar from the server", () -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
	}

	@Test
	public void avatarFromTheAlbumAndFromTheCamera() throws Exception {
		String phone = newUser("13200000001", "pass01");
		loginAs(phone, "pass01");
		MainActivity main = meTab();
		// Queries and inserts through MediaStore reach PictureStore from here on. Its paths list
		// is static, so it is cleared to drop entries left by an earlier test.
		Robolectric.setupContentProvider(OrdersTest.PictureStore.class, MediaStore.AUTHORITY);
		OrdersTest.PictureStore.paths.clear();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, OrdersTest.picture("face.png").getAbsolutePath());
		// Inserting the DATA column with the file's path gives the album exactly one picture,
		// face.png.
		main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		click(main, R.id.avatar);
		// The first option of the chooser dialog leads to the album list. The first album is
		// opened, and then the first cell of the grid is built and clicked to select that picture.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout1_dialog).performClick();
		ImgFileListActivity albums = next(main, ImgFileListActivity.class);
		((ListView) albums.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		ImgsActivity grid = next(albums, ImgsActivity.class);
		GridView gridView = (GridView) grid.findViewById(R.id.gridView);
		gridView.getAdapter().getView(0, null, gridView).performClick();
		click(grid, R.id.upload_button);
		waitForToast("上传头像成功");
		MainActivity again = meTab();
		showsServerAvatar(again, phone);
		// Neither the upload path nor the head-URL path may appear among the plain calls.
		assertFalse(server().plainCalls.contains("/fs/image/appupload"));
		assertFalse(server().plainCalls.contains("/api/user/alter/headurl"));

		// a new start of the application reads the avatar from its preferences
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(server().user(phone).optString("headIconUrl"), TApplication.instance.getAccount().getUrl());

		// Kept so the wait below can tell the camera upload from the earlier album upload.
		String before = server().user(phone).optString("headIconUrl");
		click(again, R.id.avatar);
		// The second option asks for a photo through an image-capture intent started for a result.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout2_dialog).performClick();
		Intent capture = shadowOf(again).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The test moves a file to photoFile in the camera's place. It then returns RESULT_OK with
		// null data, so the screen has to read the photo from photoFile rather than from the
		// result intent.
		assertTrue(OrdersTest.picture("selfie.png").renameTo(again.photoFile));
		shadowOf(again).receiveResult(capture, Activity.RESULT_OK, null);
		// Both conditions must hold: the server's URL has changed and the account has caught up
		// with it.
		waitFor("new avatar on the server and in the app", () -> !server().user(phone).optString("headIconUrl").equals(before)
				&& server().user(phone).optString("headIconUrl").equals(TApplication.instance.getAccount().getUrl()));
		showsServerAvatar(again, phone);
	}

	@Test
	public void loggedOutTheAvatarOpensTheChoice() {
		// No user is logged in here; the avatar still opens the choice dialog.
		MainActivity main = meTab();
		click(main, R.id.avatar);
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout1_dialog));
		// another screen's result, with no photo taken, changes nothing
		main.onActivityResult(7, Activity.RESULT_OK, null);
		// photoFile was never set, and the unrelated result leaves it null.
		assertNull(main.photoFile);
	}

	@Test
	public void headerStretchesWhenPulledAndSpringsBack() {
		MainActivity main = meTab();
		View root = main.getWindow().getDecorView();
		// A 480×800 layout gives the views sizes before any touch is sent.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		View page = main.findViewById(10000000);
		View avatar = main.findViewById(R.id.avatar);
		int width = avatar.getWidth();
		long t = SystemClock.uptimeMillis();
		// A 30-pixel pull, from y = 400 to y = 430, must widen the avatar by the same 30 pixels,
		// e.g. from 120 to 150.
		page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 430, 0));
		assertEquals(width + 30, avatar.getLayoutParams().width);
		page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 430, 0));
		// Four seconds of looper time let the spring-back run to its end, restoring the measured
		// width.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(width, avatar.getLayoutParams().width);
	}
}
