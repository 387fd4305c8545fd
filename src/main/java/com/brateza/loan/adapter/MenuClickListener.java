/*
 * On any click, since the switch has only a default branch, closes the adapter's popupWindow,
 * which must already exist, and shows a freshly inflated menu as a new MenuPopup centred on the
 * anchor view, wiring its two items to the picker listener.
 */
package com.brateza.loan.adapter;

import android.view.Gravity;
import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.widget.MenuPopup;

 class MenuClickListener implements View.OnClickListener {
		@Override
		public void onClick(View clicked) {
			switch (clicked.getId()) {
			default:

				outer.popupWindow.dismiss();

				View view = View.inflate(outer.context, R.layout.popup_list_header, null);
				outer.menuPopup = new MenuPopup(outer.context, view);
				outer.menuPopup.showAtLocation(outer.anchorView, Gravity.CENTER, 0, 0);

				outer.bindMenuListeners(view);

				break;
			}

		}

		MenuClickListener(OrderListAdapter outer) {
			this.outer = outer;
		}

		final OrderListAdapter outer;
	}
