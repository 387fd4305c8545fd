/*
 * Save choice for a name edit: it delegates to finishWithResult, the same call NameUpdateCallback
 * makes after a successful update.
 */
package com.brateza.loan.activity;

import android.content.DialogInterface;

class SaveNameClickListener implements DialogInterface.OnClickListener {
	final ChangeNameClickListener listener;
	
	SaveNameClickListener(ChangeNameClickListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 listener.activity.finishWithResult();
	}

}
