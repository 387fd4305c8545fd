/*
 * Builds, but does not show, a styled dialog from the loading layout with the given message; the
 * caller shows and dismisses it.
 */
package com.brateza.loan.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brateza.loan.R;

/** The loading dialog shown while a request runs. */
public class LoadingDialogs {

	public static Dialog createLoadingDialog(Activity activity, String title, String msg, boolean cancelable) {
		Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(R.layout.loading_dialog);
		((TextView) dialog.findViewById(R.id.loading_dialog_text)).setText(msg);
		// An empty or null title leaves the dialog untitled.
		if (title != null && title.length() > 0)
			dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		return dialog;
	}
}
