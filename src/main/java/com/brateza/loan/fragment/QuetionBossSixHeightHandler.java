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
        // smallUnit uses the previous mediumUnit before it is recomputed. With height 100, the
        // first message gives mediumUnit 20; the second gives smallUnit 10 and largeUnit 110.
        fragment.halfoffset = fragment.offset / 2;
        fragment.offset = fragment.height / 5.0f;
        fragment.hugeOffset = fragment.halfoffset * 11;
    }
}
