package com.brateza.loan.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fills a horizontal scroller's row with numbered labels, one per given view id, each itemWidth
 * pixels wide and numbered from startValue. Blank space of half the screen less half an item at
 * both ends lets the first and the last label reach the centre.
 */
public class NumberStripBuilder {

	private final Context context;
	private final LinearLayout container;
	private final int[] ids;
	private final int itemWidth;
	private final int startValue;

	public NumberStripBuilder(Context context, LinearLayout container, int[] ids, int itemWidth) {
		this(context, container, ids, itemWidth, 0);
	}

	public NumberStripBuilder(Context context, LinearLayout container, int[] ids, int itemWidth, int startValue) {
		this.context = context;
		this.container = container;
		this.ids = ids;
		this.itemWidth = itemWidth;
		this.startValue = startValue;
	}

	public void build() {
		// Side spacer: on a 1080 px screen with 120 px items, (1080 - 120) / 2 = 480, so the first
		// label's centre lands at 540. Never negative.
		int edge = Math.max(0, (context.getResources().getDisplayMetrics().widthPixels - itemWidth) / 2);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// Height 1: the spacer only adds width.
		container.addView(new View(context), new LinearLayout.LayoutParams(edge, 1));
		for (int i = 0; i < ids.length; i++) {
			TextView label = new TextView(context);
			label.setId(ids[i]);
			label.setGravity(Gravity.CENTER);
			// Labels read startValue, startValue + 1, and so on, in the order of ids.
			label.setText(String.valueOf(startValue + i));
			container.addView(label, new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		container.addView(new View(context), new LinearLayout.LayoutParams(edge, 1));
	}

	public int getItemWidth() {
		return itemWidth;
	}
}
