/*
 * Image view that fills its parent and shows one drawable resource, stretched to fit with FIT_XY,
 * loaded once when the view is constructed.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BannerImageView extends ImageView {

	private int resId;
	private ViewGroup.LayoutParams layoutParams;
	private Drawable drawable;
	private Context context;

	public BannerImageView(Context context, int resId) {
		super(context);
		this.context = context;
		this.resId = resId;
		initView();
	}

	private void initView() {
		setScaleType(ScaleType.FIT_XY);
		layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		// Resources.getDrawable throws NotFoundException when resId names no drawable, so
		// construction fails for a bad id.
		drawable = context.getResources().getDrawable(resId);
		setImageDrawable(drawable);
		setScaleType(ScaleType.FIT_XY);
	}
}
