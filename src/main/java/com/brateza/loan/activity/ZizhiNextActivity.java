/*
 * Detail screen for one qualification image of an order. It shows the image with pinch zoom, lets
 * the user rename it, and can delete it or write a new image back to its list row. The row comes
 * from OrderListAdapter.selectedView, whose tag holds the ListRowItem, so that view must be set
 * before this screen opens. Saving a name posts it to the server, and finishWithResult then copies
 * the name or image into the row according to the package-visible changeType. The static instance
 * field gives other code access to the open screen until onDestroy clears it.
 */
package com.brateza.loan.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.adapter.OrderListAdapter;
import com.brateza.loan.gesture.GestureImageView;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.image.up.GalleryLoader;
import com.brateza.loan.model.AppDataStore;
import com.brateza.loan.model.ListRowItem;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.FileHolder;
import com.brateza.loan.util.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class ZizhiNextActivity extends BaseActivity implements View.OnClickListener {
	private EditText nameEdit;
	private GestureImageView imageView;

	private View actionView;
	private LinearLayout imageContainer;
	private LinearLayout.LayoutParams layoutParams;
	// 系统相册照片的请求码
	private int pickImageRequest = 1001;
	// 系统相机拍照的请求码
	private int captureImageRequest = 1002;

	/**
	 * Set when the camera returns a photo, so finishWithResult applies the camera file instead of
	 * the stored replacement path.
	 */
	boolean imageChanged = false;
	/**
	 * The ListRowItem tagged on the selected row. Its position picks which image entry of the
	 * order content is read or replaced.
	 */
	com.brateza.loan.model.ListRowItem orderItem;
	
	/**
	 * 标记请求类型
	 */
	ChangeType changeType = ChangeType.NOT_DONE;
	/**
	 * Created on first use by whichever method decodes a bitmap first.
	 */
	private GalleryLoader imageUploader;

	Context context;

	private FileHolder imageFileHelper;
	/**
	 * The row's label when the screen opened, used to tell whether the name changed.
	 */
	private String originalName;
	private View itemView;
	public static ZizhiNextActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zizhi_detail);
		context = this;
		initData();
		initImage();
		bindViews();
		instance= this;
		// Places the cursor after the pre-filled name. SHOW_IMPLICIT asks for the keyboard without
		// forcing it open.
		nameEdit.setSelection(originalName.length());
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still refers to this activity, so destroying an older instance does
		// not clear a newer one.
		if (instance == this)
			instance = null;
	}

	private void bindViews() {
		findViewById(R.id.iv_edit_name).setOnClickListener(new ChangeNameClickListener(this));
		findViewById(R.id.discard_all).setOnClickListener(this);
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
	}

	/**
	 * 当用户从本地相册选择了一张照片并点击确定后的回调方法
	 * 
	 * @param data
	 *            选中相册的图片路径返回的intent
	 */
	private void onPickedImage(Intent data) {
		// Shows the picked image's uri in a toast, decodes the image through the content resolver,
		// and records the uri string as the row's image url and tag. If the stream cannot be
		// opened, the error is reported and a null bitmap is set.
		Uri uri = data.getData();
		String path = uri.toString();
		Toast.makeText(this, path, Toast.LENGTH_SHORT).show();
		ContentResolver resolver = getContentResolver();
		Bitmap photo = null;
		try {
			photo = BitmapFactory.decodeStream(resolver.openInputStream(uri));
		} catch (FileNotFoundException e) {
			ErrorReporter.report(this, e);
		}
		imageView.setImageBitmap(photo);
		orderItem.getContent().replaceImageUrl(path, orderItem.getPosition());
		orderItem.setTag(path);
	}

	/**
	 * Shows a two-button alert. A null listener makes that button simply dismiss the dialog.
	 */
	final void showConfirmDialog(String title, String message,
			String nativeText, DialogInterface.OnClickListener nativeListener,
			String positiveText, DialogInterface.OnClickListener positiveListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNegativeButton(nativeText, nativeListener);
		builder.setPositiveButton(positiveText, positiveListener);
		builder.create().show();
	}

	/**
	 * Reads the row view and its ListRowItem from the adapter's static selection and copies the
	 * row's current label into the edit box. Later edits are compared with that label.
	 */
	private void initData() {
		itemView = OrderListAdapter.selectedView;
		orderItem = (ListRowItem) itemView.getTag();
		nameEdit = (EditText) findViewById(R.id.et_edit_name);
		nameEdit.setFocusable(true);
		actionView = findViewById(R.id.action_container);
		TextView nameView = (TextView) itemView.findViewById(R.id.zizhi_image_textview);
		originalName = nameView.getText().toString();
		nameEdit.setText(originalName);
		nameEdit.requestFocus();
	}

	/**
	 * Zoom is limited to 0.75x to 10x. An imgPath extra is shown right away with width 0, so the
	 * view from the layout is reused.
	 */
	private void initImage() {
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		imageView = (GestureImageView) findViewById(R.id.image);
		imageView.setMinScale(0.75f);
		imageView.setMaxScale(10f);
		Intent intent = getIntent();
		String path = intent.getStringExtra("imgPath");
		if (path != null) {
			showImage(path, 0);
		}
	}

	/**
	 * An empty name is rejected with a toast, and an unchanged name just finishes. Otherwise the
	 * server id for this image is looked up by its url in the ziZhiIds map from AppDataStore and
	 * posted with the new name. If there is no map, the edit is undone and the screen finishes.
	 */
	private void saveName() {
		String name = nameEdit.getText().toString();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, "请输入资质名称", Toast.LENGTH_SHORT).show();
		} else if (originalName != null && name.equals(originalName)) {
			finishWithResult();
		} else {
			int position = orderItem.getPosition();
			String key = orderItem.getContent().getImageUrlAt(position);// 用于保存的key值
			@SuppressWarnings("unchecked")
			HashMap<String, Integer> map = (HashMap<String, Integer>) AppDataStore
					.get("ziZhiIds");
			if (map == null) {
				nameEdit.setText(originalName);
				finishWithResult();
			} else {
				int id = map.get(key);
				HttpRequester request = new HttpRequester(this);
				request.setListener(new NameUpdateCallback(this, request));
				request.setSessionId(TApplication.instance.getAccount().getSessionId());
				List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
				BasicNameValuePair imgId = new BasicNameValuePair("orderImgId",
						id + "");
				BasicNameValuePair imgName = new BasicNameValuePair("imgName",
						name);
				nameValuePairs.add(imgId);
				nameValuePairs.add(imgName);
				UrlEncodedFormEntity uEntity = null;
				try {
					// The form body holds orderImgId and imgName, encoded as UTF-8 so names with
					// non-ASCII characters are sent intact.
					uEntity = new UrlEncodedFormEntity(nameValuePairs, "utf-8");
				} catch (UnsupportedEncodingException e) {
					ErrorReporter.report(this, e);
				}
				String url = "https://www.loanserver.example/api/order/update/orderImg";
				request.postEntityAsync(url, uEntity);
			}

		}
	}

	/**
	 * Writes pending changes into the list row before closing. A name change updates the row label
	 * and the order content, and an empty name stops the close. An image change applies either the
	 * camera photo or the stored replacement path. While changeType is still NOT_DONE, nothing is
	 * written.
	 */
	final void finishWithResult() {
		if (changeType == ChangeType.CHANGE_NAME) {
			String name = nameEdit.getText().toString();
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(this, "请输入资质名称", Toast.LENGTH_SHORT).show();
				return;
			}
			TextView nameView = (TextView) itemView.findViewById(R.id.zizhi_image_textview);
			nameView.setText(name);
			orderItem.getContent().replaceImageName(name, orderItem.getPosition());
		}

		if (changeType == ChangeType.CHANGE_IMG) {
			if (imageChanged) {
				applyNewImage();
			} else {
				applyChangedImage();
			}
		}
		finish();
	}

	// 将拍照得到的图片应用到当前选中的列表项
	final void applyNewImage() {
		// Decodes a 90x90 thumbnail for the row and falls back to loading the file by its uri if
		// it cannot be opened. A row item without a layout is left unchanged.
		String path = imageFileHelper.getFile().getAbsolutePath();
		if (imageUploader == null) {
			imageUploader = new GalleryLoader(this);
		}
		View itemView = OrderListAdapter.selectedView;
		ListRowItem item = (ListRowItem) itemView.getTag();
		if (item.getLayout() != null) {
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.thumbnail_image);
			Bitmap photo;
			try {
				photo = imageUploader.decodeBitmap(path, 90, 90);
				imageView.setImageBitmap(photo);
			} catch (FileNotFoundException e) {
				ErrorReporter.report(this, e);
				imageView.setImageURI(Uri.fromFile(imageFileHelper.getFile()));
			}
			item.getContent().replaceImageUrl(path, item.getPosition());
			item.setTag(path);

		}
	}

	// 将要替换的资质图片应用到当前选中的列表项
	final void applyChangedImage() {
		// The replacement path comes from AppDataStore under chang_img_path and is removed after
		// use, so it is applied once. With no stored path, the row is unchanged, and any other
		// failure is reported.
		try {
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.thumbnail_image);
			Bitmap photo;
			String path = (String) AppDataStore.get("chang_img_path");
			if (path != null) {
				try {
					if (imageUploader == null) {
						imageUploader = new GalleryLoader(context);
					}
					photo = imageUploader.decodeBitmap(path, 90, 90);
					imageView.setImageBitmap(photo);
				} catch (FileNotFoundException e) {
					ErrorReporter.report(this, e);
					imageView.setImageURI(Uri.fromFile(new File(path)));
				}

				orderItem.getContent().replaceImageUrl(path, orderItem.getPosition());
				orderItem.setTag(path);
				AppDataStore.remove("chang_img_path");
			}
		} catch (Exception e) {
			ErrorReporter.report(this, e);
		}
	}

	/**
	 * Recycles the previous bitmap before loading a new one. An initialWidth above 0 replaces the
	 * view with a fresh GestureImageView. The image is read from the ImageLoader disk cache, or from
	 * the path itself when it is not cached, and decoded at 500x700 at most.
	 */
	public void showImage(String path, int initialWidth) {
		if (imageUploader == null) {
			imageUploader = new GalleryLoader(this);
		}

		// 释放旧图片，以节省内存
		if (!imageView.isReleased()) {
			imageView.release();
			Drawable drawable = imageView.getDrawable();
			if (drawable != null && (drawable instanceof BitmapDrawable)) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
		}
		DebugLog.log("path=" + path);
		imageContainer.removeAllViews();
		// A positive width, such as 100 after a camera shot, replaces the view with a new one. The
		// old view's layout params are saved in layoutParams first.
		if (initialWidth > 0) {
			layoutParams = (LinearLayout.LayoutParams) imageView
					.getLayoutParams();
			imageView = new GestureImageView(this);
		}
		File imagefile = ImageLoader.getInstance().getDiskCache().get(path);
		DebugLog.log(imagefile + "");
		if (imagefile != null) {
			DebugLog.log(imagefile.getAbsolutePath());
		}
		Bitmap photo = null;
		try {
			// A path that is not in the disk cache, such as a fresh local photo, is read as it is.
			photo = imageUploader
					.decodeBitmap(imagefile != null ? imagefile.getAbsolutePath() : path, 500, 700);
		} catch (FileNotFoundException e) {
			ErrorReporter.report(this, e);
		}
		// A failed decode leaves photo null, so the view is shown empty.
		imageView.setImageBitmap(photo);
		imageContainer.addView(imageView);
	}

	/**
	 * Shows only a notice that image replacement is not available and suggests deleting and
	 * uploading again.
	 */
	public void changeZiZhi(View view) {
		ToastHelper.showLong("对不起，资质图片替换功能暂时不可用。您可以通过删除资质，重新上传的方法");
	}

	/**
	 * Asks for confirmation first. Cancel has a null listener and only closes the dialog, while
	 * confirm hands off to ImageDeleteClickListener.
	 */
	public void deleteZiZhi(View view) {
		showConfirmDialog("删除资质", "是否真的要删除资质？", "取消", null, "确定",
				new ImageDeleteClickListener(this));
	}

	// 系统相机，相册返回活动时处理逻辑
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A gallery result goes through onPickedImage. A camera result sets imageChanged and shows
		// the captured file with width 100. Any successful result refreshes the shared order list
		// adapter so the row redraws.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == pickImageRequest) {
				onPickedImage(data);
			}
			if (requestCode == captureImageRequest) {
				imageChanged = true;
				showImage(this.imageFileHelper.getFile().getAbsolutePath(), 100);
			}
			
			OrderListAdapter.instance.notifyDataSetChanged();

		}
	}

	/**
	 * A click on discard_all calls saveName, which decides whether a server request is needed
	 * before finishing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.discard_all:
			saveName();
			break;
		default:
			break;
		}
	}
}
