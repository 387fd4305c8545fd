/*
 * Covers the order list and its images for a newly created, logged-in user with one order: the
 * row's figures, adding an image from an album or the camera, renaming, deleting, a refused
 * upload, a failed delete and the order progress page. PictureStore is set up under the MediaStore
 * authority, so the album picker reads the paths put into its static list. picture writes a small
 * PNG into the app's files directory. userWithAnOrder runs before each test. images reads the
 * order's image list back from the server, so the checks look at what the server stored as well as
 * at the screen.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brateza.loan.R;
import com.brateza.loan.adapter.OrderListAdapter;
import com.brateza.loan.image.up.ImgFileListActivity;
import com.brateza.loan.image.up.ImgsActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	/** The device's picture store for this test: the pictures put in it, by path. */
	public static class PictureStore extends ContentProvider {
		/**
		 * Static and shared by every instance and test, so it is cleared before use. query returns
		 * one row per path, in insertion order.
		 */
		static final List<String> paths = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only the DATA column is returned, whatever projection, selection or order is asked
			// for.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String p : paths)
				cursor.addRow(new Object[] { p });
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Only the DATA value is kept, and the given uri is returned as the new row's uri.
			paths.add(values.getAsString(MediaStore.Images.Media.DATA));
			return uri;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@BeforeClass
	public static void startServer() {
		server();
	}

	static File picture(String name) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		// A 40 x 30 bitmap filled with one colour and saved as PNG at quality 100 gives a small
		// file that can be uploaded.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private String phone;
	private long orderId;

	@Before
	public void userWithAnOrder() throws Exception {
		// The last four digits of System.nanoTime, zero padded, change the phone so each test
		// starts with a new user; for example, a remainder of 42 gives 13300000042.
		phone = newUser("1330000" + String.format("%04d", (int) (System.nanoTime() % 10000)), "pass33");
		// The order id is kept for the progress test, which expects it among the detail screen's
		// extras.
		orderId = server().createOrder(phone, "李四", 3, 20, 24, "801002").getLong("id");
		loginAs(phone, "pass33");
	}

	private static ZizhiActivity orders() {
		ZizhiActivity zizhi = Robolectric.buildActivity(ZizhiActivity.class).setup().get();
		waitFor("orders", () -> zizhi.adapter != null);
		return zizhi;
	}

	private static View row(ZizhiActivity zizhi) {
		ListView list = (ListView) zizhi.findViewById(R.id.list);
		// Builds a fresh view for the first order rather than taking one from the list on screen.
		return zizhi.adapter.getView(0, null, list);
	}

	private JSONArray images() {
		try {
			// Any server lookup error becomes an AssertionError, so the waitFor lambdas that call
			// images need not declare checked exceptions.
			return server().ordersOf(phone).get(0).getJSONArray("imgDTOs");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private String imageName(int i) {
		return images().optJSONObject(i).optString("imgName");
	}

	private static void openMenu(View row) {
		// The row's button opens the popup menu: its top item leads to the album and its bottom
		// item to the camera.
		row.findViewById(R.id.auth_delete_button).performClick();
	}

	@Test
	public void ordersListAndAnImageAddedFromTheAlbum() throws Exception {
		ZizhiActivity zizhi = orders();
		View row = row(zizhi);
		assertEquals("业主贷", text(row, R.id.loan_title));
		assertEquals("已提交申请", text(row, R.id.auth_status_textview));
		// 20万 at 0.7% a month: (20 + 0.14)万 over the product's longest term, 36 months
		assertEquals("5594.44", text(row, R.id.auth_enddate_textview));
		// /api/order/list must not be among plainCalls.
		assertFalse(server().plainCalls.contains("/api/order/list"));

		// The provider is set up and emptied before the menu click, so the album screen's query
		// sees only this test's picture.
		Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
		PictureStore.paths.clear();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, picture("id-card.png").getAbsolutePath());
		// Inserting through the resolver adds the PNG's path to PictureStore.paths.
		zizhi.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		openMenu(row);
		zizhi.adapter.popupWindow.getContentView().findViewById(R.id.menu_top_item).performClick();
		ImgFileListActivity albums = next(zizhi, ImgFileListActivity.class);
		ListView albumList = (ListView) albums.findViewById(R.id.listView);
		// Two getView calls without a convertView return the same view, so the adapter keeps one
		// row per folder.
		assertSame("a folder keeps its row", albumList.getAdapter().getView(0, null, albumList), albumList.getAdapter().getView(0, null, albumList));
		albumList.performItemClick(null, 0, 0);
		ImgsActivity grid = next(albums, ImgsActivity.class);
		GridView gridView = (GridView) grid.findViewById(R.id.gridView);
		// Clicking the first grid cell selects the only picture before upload_button sends it.
		gridView.getAdapter().getView(0, null, gridView).performClick();
		click(grid, R.id.upload_button);
		waitFor("image saved to the order", () -> images().length() == 1);
		// An image added from the album gets the default name 未命名.
		assertEquals("未命名", imageName(0));
		waitFor("picker closed", grid::isFinishing);
		// The screen's own list item must count the new image, not only the server.
		assertEquals(1, ((com.brateza.loan.model.ListItemData) zizhi.adapter.getItem(0)).getImageCount());
	}

	@Test
	public void imageFromTheCameraRenamedAndDeleted() throws Exception {
		ZizhiActivity zizhi = orders();
		cameraPicture(zizhi, picture("shot.png"));
		waitFor("camera image saved", () -> images().length() == 1
				&& ((com.brateza.loan.model.ListItemData) zizhi.adapter.getItem(0)).getImageCount() == 1);

		View row = row(zizhi);
		LinearLayout strip = (LinearLayout) row.findViewById(R.id.auth_images_line_layout);
		// The first view in the row's image strip opens the image page.
		strip.getChildAt(0).performClick();
		ZizhiNextActivity image = next(zizhi, ZizhiNextActivity.class);
		type(image, R.id.et_edit_name, "身份证");
		// After the name is typed, clicking discard_all leads to the server holding 身份证.
		click(image, R.id.discard_all);
		waitFor("renamed", () -> imageName(0).equals("身份证"));
		// /api/order/update/orderImg must not be among plainCalls.
		assertFalse(server().plainCalls.contains("/api/order/update/orderImg"));

		// An imgPath that points to a local file must also produce a drawable.
		ZizhiNextActivity local = Robolectric.buildActivity(ZizhiNextActivity.class,
				new Intent().putExtra("imgPath", picture("local.png").getAbsolutePath())).setup().get();
		assertNotNull("a local photo shows", ((android.widget.ImageView) local.findViewById(R.id.image)).getDrawable());

		// Rebuilds the image page from the path in the tag of the ListRowItem held as the tag of
		// OrderListAdapter.selectedView.
		image = Robolectric.buildActivity(ZizhiNextActivity.class,
				new Intent().putExtra("imgPath", (String) ((com.brateza.loan.model.ListRowItem) OrderListAdapter.selectedView.getTag()).getTag())).setup().get();
		click(image, R.id.delete_zizhi);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("deleted", () -> images().length() == 0);
	}

	/**
	 * Takes the capture intent from the menu, moves content into ZizhiActivity.cameraFile, and
	 * only then returns RESULT_OK with no data. The file must be in place before the result
	 * arrives.
	 */
	private void cameraPicture(ZizhiActivity zizhi, File content) throws Exception {
		openMenu(row(zizhi));
		zizhi.adapter.popupWindow.getContentView().findViewById(R.id.menu_bottom_item).performClick();
		Intent capture = shadowOf(zizhi).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera file's folder is created first, because renameTo needs an existing folder.
		ZizhiActivity.cameraFile.getParentFile().mkdirs();
		content.renameTo(ZizhiActivity.cameraFile);
		shadowOf(zizhi).receiveResult(capture, Activity.RESULT_OK, null);
	}

	@Test
	public void refusedUploadAndFailedDelete() throws Exception {
		ZizhiActivity zizhi = orders();
		// A zero-byte file is sent through the camera path to get the 上传失败 toast and no image on
		// the server.
		File empty = new File(RuntimeEnvironment.getApplication().getFilesDir(), "empty.jpg");
		new FileOutputStream(empty).close();
		cameraPicture(zizhi, empty);
		waitForToast("上传失败");
		assertEquals(0, images().length());

		cameraPicture(zizhi, picture("shot2.png"));
		waitFor("camera image saved", () -> images().length() == 1
				&& ((com.brateza.loan.model.ListItemData) zizhi.adapter.getItem(0)).getImageCount() == 1);
		((LinearLayout) row(zizhi).findViewById(R.id.auth_images_line_layout)).getChildAt(0).performClick();
		ZizhiNextActivity image = next(zizhi, ZizhiNextActivity.class);
		// the image goes from the server behind the app's back
		server().deleteOrderImage(phone, images().getJSONObject(0).getLong("id"));
		click(image, R.id.delete_zizhi);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Deleting an image that the server no longer has must end in the 删除失败 toast.
		waitForToast("删除失败");
	}

	@Test
	public void orderProgressShowsTheStages() {
		ZizhiActivity zizhi = orders();
		row(zizhi).findViewById(R.id.loan_detail_btn).performClick();
		OrderDetailActivity detail = next(zizhi, OrderDetailActivity.class);
		// The order id travels under the extra key xxxxXXXXXXXXX; -1 would mean the extra is
		// missing.
		assertEquals(orderId, detail.getIntent().getLongExtra("xxxxXXXXXXXXX", -1));
		// The submit stage is ready once its date reads as yyyy-mm-dd; the final stage stays
		// hidden for a just-submitted order.
		waitFor("stages", () -> text(detail.getWindow().getDecorView(), R.id.od_date_submit).matches("\\d{4}-\\d\\d-\\d\\d.*"));
		assertEquals(View.GONE, detail.findViewById(R.id.od_date_final).getVisibility());
	}
}
