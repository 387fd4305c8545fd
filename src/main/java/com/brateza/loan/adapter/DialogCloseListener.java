/*
 * Click handler that dismisses the owning adapter's dialog; showDialog attaches it to the cancel
 * button, and the dismissed Dialog object is kept and shown again by later showDialog calls.
 */
package com.brateza.loan.adapter;

import android.view.View;

  class DialogCloseListener implements View.OnClickListener{
		@Override
		public void onClick(View clicked) {
			outer.dialog.dismiss();
		}

		DialogCloseListener(OrderListAdapter outer) {
			this.outer=outer;
		}

		final OrderListAdapter outer;
		
	}
