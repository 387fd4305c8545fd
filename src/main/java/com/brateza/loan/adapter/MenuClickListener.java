package com.brateza.loan.adapter;

import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.widget.MenuPopup;

 /**
  * Replaces the first popup with a new centered menu popup and binds its photo options.
  */
 class MenuClickListener implements View.OnClickListener {
		@Override
		public void onClick(View clicked) {
			switch (clicked.getId()) {
			default:

				outer.popupWindow.dismiss();

				View view = View.inflate(outer.context, R.layout.popup_list_header, null);
				outer.menuPopup = new MenuPopup(outer.context, view);
				// 0x11 is Gravity.CENTER.
				outer.menuPopup.showAtLocation(outer.anchorView, 0x11, 0, 0);

				outer.bindMenuListeners(view);

				break;
			}

		}

		MenuClickListener(OrderListAdapter outer) {
			this.outer = outer;
		}

		final OrderListAdapter outer;
	}
