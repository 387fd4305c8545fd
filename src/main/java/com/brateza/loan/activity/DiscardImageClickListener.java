/*
 * Discard choice for an image edit: it finishes ZizhiNextActivity.instance, so the new image is
 * never applied.
 */
package com.brateza.loan.activity;

import android.content.DialogInterface;

class DiscardImageClickListener implements DialogInterface.OnClickListener {
	final ChangeNameClickListener listener;
	
	DiscardImageClickListener(ChangeNameClickListener listener){
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ZizhiNextActivity.instance.finish();
	}

}
