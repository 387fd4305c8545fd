/*
 * Previews an image file whose path comes in the "image_path" extra. GalleryLoader loads the
 * bitmap with the bounds 500 and 700, and the result goes into the preview ImageView. onCreate
 * loads the image before it attaches the close listener. With no path, the image view stays empty.
 * Any load or display exception is reported and does not propagate.
 */
package com.brateza.loan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.brateza.loan.R;
import com.brateza.loan.image.up.GalleryLoader;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

public class PredictViewActivity extends BaseActivity {
	private void loadImage() {
		String path = this.getIntent().getStringExtra("image_path");
		// With no extra there is no load and no report; the screen just shows the layout.
		if (path != null) {
			try {
				GalleryLoader loader = new GalleryLoader(this);
				Bitmap bitmap = loader.loadBitmapFromPath(path, 500, 700);
				DebugLog.log("bitmap:" + bitmap);
				((ImageView) this.findViewById(R.id.predict_preview_image)).setImageBitmap(bitmap);
			}
			catch (Exception e) {
				ErrorReporter.report(this, e);
			}
		}
	}

	private void bindListeners() {
		this.findViewById(R.id.btn_predict_preview_close).setOnClickListener(new PredictViewCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.predict_preview);
		this.loadImage();
		this.bindListeners();
	}
}
