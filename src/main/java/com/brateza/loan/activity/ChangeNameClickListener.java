/*
 * Decides what leaving ZizhiNextActivity does, based on the edit recorded in its changeType field.
 * An image or name edit opens a save-or-discard dialog. A deletion only shows a toast. With no
 * change, the activity is closed.
 */
package com.brateza.loan.activity;

import android.view.View;
import android.widget.Toast;

import com.brateza.loan.util.AppUtil;

class ChangeNameClickListener implements View.OnClickListener{
	final ZizhiNextActivity activity;
	
	ChangeNameClickListener(ZizhiNextActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		switch (activity.changeType) {
			// Both dialog listeners get this instance and reach the activity through its activity
			// field.
			case CHANGE_IMG:	//改变的是图片
				//询问是否保存
				activity.showConfirmDialog("保存", "是否要保存新的资质图片", "放弃", new DiscardImageClickListener(this), "确定", new SaveImageClickListener(this));
				
				break;
			case CHANGE_NAME:	//改变的是名称
				activity.showConfirmDialog("保存", "是否要保存新的资质名称", "放弃", new DiscardNameClickListener(this), "确定", new SaveNameClickListener(this));
				break;
			case DELETE_IMG:  //执行了删除操作
				//询问是否执行删除
				Toast.makeText(activity.context, "确定删除资质？", Toast.LENGTH_SHORT).show();
				
				break;
			case NOT_DONE:
				AppUtil.pressBack(activity);
				activity.finish();
				break;
			default:
				break;
			}
		
	}

}
