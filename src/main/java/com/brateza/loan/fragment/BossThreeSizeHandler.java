package com.brateza.loan.fragment;

import android.os.Handler;
import android.os.Message;

class BossThreeSizeHandler extends Handler {
	final QuetionBossThree quetionBossThree;

	BossThreeSizeHandler(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Posted as a message so the item view has been measured and getHeight is non-zero.
		QuetionBossThree.height = quetionBossThree.childView[0].getHeight();
		// The offset is worked out first, so its half follows the new height.
		quetionBossThree.offset = QuetionBossThree.height / 5f;
		quetionBossThree.halfoffset = quetionBossThree.offset / 2;
		quetionBossThree.hugeOffset = quetionBossThree.halfoffset * 11;
	}
}
