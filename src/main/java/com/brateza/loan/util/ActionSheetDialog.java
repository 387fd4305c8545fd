/*
 * Shows a dialog with three tappable rows and reports which row was tapped as 1, 2 or 3 to an
 * OnItemSelectedListener. The dialog is built and shown as soon as the object is constructed, so
 * setItemListener is called afterwards, and taps before that are ignored. setShowing then hides or
 * reshows the same dialog.
 */
package com.brateza.loan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.brateza.loan.R;

/**
 * 三个选项的底部选择对话框
 *
 */
public class ActionSheetDialog implements View.OnClickListener {
	private AlertDialog dialog;
	private TextView firstItem;
	private TextView secondItem;
	private TextView thirdItem;
	private OnItemSelectedListener itemListener = null;
	private Activity activity;
	View rootView;

	public ActionSheetDialog(Activity activity) {
		this.activity = activity;
		init();
	}


	private void init(){
		rootView = View.inflate(activity,
				R.layout.custom_dialog_background, null);
		firstItem = (TextView) rootView.findViewById(R.id.tv1_dialog);
		secondItem = (TextView) rootView.findViewById(R.id.tv2_dialog);
		thirdItem = (TextView) rootView.findViewById(R.id.tv3_dialog);
		rootView.findViewById(R.id.layout1_dialog).setOnClickListener(this);
		rootView.findViewById(R.id.layout2_dialog).setOnClickListener(this);
		rootView.findViewById(R.id.layout3_dialog).setOnClickListener(this);
		// setContentView comes after show because an AlertDialog installs its own layout when
		// first shown, which would replace a view set earlier.
		dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		dialog.setContentView(rootView);
	}



	public void setItemListener(OnItemSelectedListener listener) {
		this.itemListener = listener;
	}

	public void setShowing(boolean isShow){

		if (dialog==null){
			DebugLog.log("dialog is null,return now!");
			return;
		}

		if (isShow){
			dialog.show();
		}else {
			// dismiss keeps the dialog object, so setShowing(true) can show it again.
			dialog.dismiss();
		}
	}

	/**
	 * 回调被点击的项：1、2、3
	 * @param View
     */
	@Override
	public void onClick(View View) {
		if (itemListener == null)
			return;
		switch (View.getId()) {
		case R.id.layout1_dialog:
			itemListener.onItemSelected(1);
			break;
		case R.id.layout2_dialog:
			itemListener.onItemSelected(2);
			break;
		case R.id.layout3_dialog:
			itemListener.onItemSelected(3);
			break;
			default:
				break;
		}
	}



}
