/*
 * Image grid screen of the picker: the user checks images from one folder, choices appear in a
 * thumbnail strip, and send uploads them. SelectionListener and ThumbnailClickListener share its
 * selection state: selectedPaths, the strip, selectedViews and the count on sendButton. sendfiles
 * uploads either one avatar, when an AppDataStore flag says so, or every path for the order row
 * tagged on OrderListAdapter.selectedView. UploadCallback collects returned URLs and calls
 * finishSelection once uploadedCount reaches the selection size.
 */
package com.brateza.loan.image.up;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brateza.loan.R;
import com.brateza.loan.activity.BaseActivity;
import com.brateza.loan.activity.PredictViewActivity;
import com.brateza.loan.activity.ZizhiNextActivity;
import com.brateza.loan.adapter.OrderListAdapter;
import com.brateza.loan.model.AppDataStore;
import com.brateza.loan.model.ListRowItem;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class ImgsActivity extends BaseActivity {

	/** File object for this folder */
	FileTraversal selectedFolder;
	/** Bundle extras for this activity, includes the file object */
	Bundle extras;
	/** GridView to display image thumbnails in this activity */
	GridView gridView;
	ImageGridAdapter gridAdapter;
	LinearLayout selectedContainer;
	GalleryLoader imageLoader;
	RelativeLayout bottomBar;
	Button sendButton;
	/**
	 * Maps a grid position to the strip thumbnail made for it, so unchecking that cell removes the
	 * right view.
	 */
	HashMap selectedViews;
	ArrayList selectedPaths; // 已选的图片的路径
	/**
	 * Filled by UploadCallback; finishSelection reads it, using only element 0 in replace mode.
	 */
	ArrayList uploadedUrls = new ArrayList();// 已上传图片的webURL
	/**
	 * Set in sendfiles from the tag of OrderListAdapter.selectedView before order uploads start;
	 * finishSelection reads it.
	 */
	private ListRowItem pickerState;
	private UploadCallback uploadCallback = new UploadCallback(this, this);
	BitmapCallback imageCallback = new ActivityBitmapCallback(this);
	ImageSelectionListener selectionListener = new SelectionListener(this);
	/** 上传图片后的处理 **/
	int uploadedCount = 0;

	/**
	 * Applies uploaded URLs to the picked order row. In replace mode one image is allowed: its URL
	 * is stored under chang_img_path, shown at 90×90 in the row's avatar, swapped into the row
	 * content at its position and set as the row tag. Otherwise every URL becomes a new entry.
	 * Then the order list refreshes and both picker screens close.
	 */
	final void finishSelection() {

		View selectedView = OrderListAdapter.selectedView;
		LinearLayout picContainer = pickerState.getLayout();

		if (pickerState.isSelected()) {
			if (selectedPaths.size() > 1) {
				Toast.makeText(this, "只能选择一张图片来更改", Toast.LENGTH_SHORT).show();
				return;
			} else {
				if (picContainer != null) {
					String imgUrl = (String) uploadedUrls.get(0);
					AppDataStore.put("chang_img_path", imgUrl);
					ImageView imageView = (ImageView) selectedView.findViewById(R.id.order_card_person_avatar);
					try {
						// On FileNotFoundException the view falls back to a file URI built from
						// the same string, and the error is still reported.
						imageView.setImageBitmap(imageLoader.loadBitmapFromPath(imgUrl, 90, 90));
					} catch (FileNotFoundException e) {
						imageView.setImageURI(Uri.fromFile(new File(imgUrl)));
						ErrorReporter.report(this, e);
					}
					pickerState.getContent().replaceImageUrl(imgUrl, pickerState.getPosition());
					pickerState.setTag(imgUrl);
					ZizhiNextActivity.instance.showImage(imgUrl, 100);

				}
			}

		} else {
			if (picContainer != null) {
				// Clears the row's current image views before each uploaded URL is added as an
				// entry labelled 不明身份.
				picContainer.removeAllViews();
				for (String each : (ArrayList<String>) uploadedUrls) {
					pickerState.getContent().addEntry(each, "不明身份");// 添加到集合
				}
			}
		}
		OrderListAdapter.instance.notifyDataSetChanged();
		finish();
		ImgFileListActivity.instance.finish();
	}

	/**
	 * Builds a square strip thumbnail sized to the bottom bar's measured height minus 10, e.g. a
	 * 90 px bar gives 80×80, drawn at alpha 100/255. The image loads through imageCallback, and a
	 * tap runs ThumbnailClickListener to deselect it.
	 */
	@SuppressLint("NewApi")
	public ImageView createThumbnail(final String path, int position, final CheckBox checkBox) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bottomBar.getMeasuredHeight() - 10, bottomBar.getMeasuredHeight() - 10);
		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(params);
		imageView.setBackgroundResource(R.drawable.image_selection_drawable);
		imageView.setAlpha(100 / 255f);
		imageLoader.loadInto(imageView, imageCallback, path);
		imageView.setOnClickListener(new ThumbnailClickListener(this, path, checkBox));
		return imageView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_file_view_activity);// 加载视图
		gridView = (GridView) findViewById(R.id.gridView);// 获取控件的引用

		extras = getIntent().getExtras();// 获取传入的照片信息
		// Comes from the "data" extra put by ImgFileListActivity.onItemClick.
		selectedFolder = (FileTraversal) extras.getParcelable("data");

		gridAdapter = new ImageGridAdapter(this, selectedFolder.filePaths, selectionListener);

		gridView.setAdapter(gridAdapter);// 重点：创造并加载适配器
		selectedContainer = (LinearLayout) findViewById(R.id.selected_thumbnails);
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_panel);

		sendButton = (Button) findViewById(R.id.send_button);
		selectedViews = new HashMap();
		selectedPaths = new ArrayList();
		imageLoader = new GalleryLoader(this);
		findViewById(R.id.close_button).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.upload_button).setOnClickListener(new SendClickListener(this));
	}

	/**
	 * 预览图片
	 * 
	 * @param view
	 */
	public void pridectView(View view) {
		// Preview needs exactly one selected path; none or several show a toast and return.
		if (selectedPaths == null || selectedPaths.size() == 0) {
			ToastHelper.showShort("你没有要预览选择照片哦");
			return;
		}
		if (selectedPaths.size() > 1) {
			ToastHelper.showShort("不能同时预览两张以上的图片哦，请选择一张");
			return;
		}
		Intent intnet = new Intent(this, PredictViewActivity.class);
		intnet.putExtra("image_path", (String) selectedPaths.get(0));
		startActivity(intnet);
	}

	public void sendfiles(View view) {
		try {
			// With nothing selected it recreates a missing list and shows a toast.
			if (selectedPaths == null || selectedPaths.size() == 0) {
				if (selectedPaths == null) {
					selectedPaths = new ArrayList<String>();
				}
				ToastHelper.showShort("请选择图片");
				return;
			}
			try {
				// Avatar mode: when the stored flag equals its own key text, one image is uploaded
				// without an order id and the flag becomes shangchuang, which UploadCallback
				// checks.
				if ("xxxxXXXXXXXXX".equals((String) AppDataStore.get("xxxxXXXXXXXXX"))) {
					DebugLog.log("上传头像");
					if (selectedPaths.size() > 1) {
						ToastHelper.showShort("请选择一张图片");
						return;
					}
					AppDataStore.put("xxxxXXXXXXXXX", "shangchuang");
					uploadCallback.upload((String) selectedPaths.get(0));
					return;
				}
			} catch (Exception e) {
				ErrorReporter.report(this, e);
			}

			// Order mode: the row's state comes from the tag of the selected order view and is
			// kept for finishSelection.
			pickerState = (ListRowItem) OrderListAdapter.selectedView.getTag();
			if (pickerState.isSelected() && selectedPaths.size() > 1) {
				Toast.makeText(this, "只能选择一张图片来更改", Toast.LENGTH_SHORT).show();
				return;
			}
			// One upload per selected path, each with the row's order id; UploadCallback counts
			// the successes.
			for (String each : (ArrayList<String>) selectedPaths) {
				uploadCallback.upload(each, pickerState.getContent().getOrderId());
			}
		} catch (Exception e) {
			ErrorReporter.report(this, e);
		}
	}

	public void tobreak(View view) {
		this.finish();
	}

}
