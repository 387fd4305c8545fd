/*
 * Row action run through CallbackClickListener: it shows the adapter's menu popup at the bottom
 * centre of the anchor view, creating and wiring that popup on first use only. While menuShown is
 * false it also publishes this row's image layout and data item through OrderListAdapter's static
 * fields, so code outside the row can reach the chosen row.
 */
package com.brateza.loan.adapter;

import android.view.Gravity;
import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.model.ListItemData;
import com.brateza.loan.widget.MenuPopup;

 class OrderActionCallback implements ActionListener {

		OrderActionCallback(OrderListAdapter outer, OrderItemHolder holder, int position) {
			this.owner = outer;
			this.holder = holder;
			this.position = position;
		}

		private final int position;

		private final OrderItemHolder holder;

		final OrderListAdapter owner;

		@Override
		public void onAction() {
					if (owner.popupWindow == null) {
						View view = View.inflate(owner.context, R.layout.popup_list_header, null);
						owner.popupWindow = new MenuPopup(owner.context, view);
						owner.bindMenuListeners(view);
					}
					owner.popupWindow.showAtLocation(owner.anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					if (!owner.menuShown) {
						OrderListAdapter.sharedLayout = holder.imagesLayout;
						OrderListAdapter.selectedItem = ((ListItemData) owner.items.get(position));
					}
		}
	}
