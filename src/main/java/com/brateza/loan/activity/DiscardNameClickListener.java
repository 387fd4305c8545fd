/*
 * Discard choice for a name edit: it finishes ZizhiNextActivity.instance, so the typed name is
 * dropped without being sent.
 */
package com.brateza.loan.activity;

import android.content.DialogInterface;

class DiscardNameClickListener implements DialogInterface.OnClickListener {
	final ChangeNameClickListener listener;

	DiscardNameClickListener(ChangeNameClickListener listener){
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ZizhiNextActivity.instance.finish();
	}

}
