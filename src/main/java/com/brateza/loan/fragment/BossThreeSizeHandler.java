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
		QuetionBossThree.itemHeight = quetionBossThree.amountViews[0].getHeight();
		// smallUnit is computed from mediumUnit before mediumUnit is updated, so it uses the
		// previous value.
		quetionBossThree.smallUnit = quetionBossThree.mediumUnit / 2;
		quetionBossThree.mediumUnit = QuetionBossThree.itemHeight / 5f;
		quetionBossThree.largeUnit = quetionBossThree.smallUnit * 11;
	}
}
