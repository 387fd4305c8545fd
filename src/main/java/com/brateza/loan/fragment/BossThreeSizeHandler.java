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
		// smallUnit is computed from mediumUnit before mediumUnit is updated, so it uses the
		// previous value.
		quetionBossThree.halfoffset = quetionBossThree.offset / 2;
		quetionBossThree.offset = QuetionBossThree.height / 5f;
		quetionBossThree.hugeOffset = quetionBossThree.halfoffset * 11;
	}
}
