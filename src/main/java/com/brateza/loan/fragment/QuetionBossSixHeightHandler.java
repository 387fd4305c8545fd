package com.brateza.loan.fragment;

import android.os.Handler;
import android.os.Message;

import com.brateza.loan.util.DebugLog;

/**
 * Recomputes the fragment's unit sizes from the first tens item's measured height.
 */
class QuetionBossSixHeightHandler extends Handler {
    final QuetionBossSix fragment;

    QuetionBossSixHeightHandler(QuetionBossSix fragment) {
        this.fragment = fragment;
    }

    // Derives the scroll measurements from the measured item height.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // getHeight() returns 0 before layout, so the message must arrive after measurement.
        fragment.height = fragment.childView[0].getHeight();
        DebugLog.log(fragment.height + "高度");
        // All three come from this height: with height 100, 20, 10 and 110.
        fragment.offset = fragment.height / 5.0f;
        fragment.halfoffset = fragment.offset / 2;
        fragment.hugeOffset = fragment.halfoffset * 11;
    }
}
