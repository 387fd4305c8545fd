/*
 * Save choice for an image edit: it applies the image through applyNewImage when imageChanged is
 * set, otherwise through applyChangedImage.
 */
package com.brateza.loan.activity;

import android.content.DialogInterface;

class SaveImageClickListener implements DialogInterface.OnClickListener {
	final ChangeNameClickListener listener;

	SaveImageClickListener(ChangeNameClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener.activity.imageChanged) {
			listener.activity.applyNewImage();
		}else {
			listener.activity.applyChangedImage();
		}
		// Runs whichever apply branch was taken, right after it returns.
		ZizhiNextActivity.instance.finish();
		
	}

}
