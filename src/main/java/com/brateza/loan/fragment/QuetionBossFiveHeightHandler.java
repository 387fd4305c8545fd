package com.brateza.loan.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Recomputes the fragment's scroll measurements from the first item's measured height when a
 * message arrives.
 */
class QuetionBossFiveHeightHandler extends Handler {
    final QuetionBossFive fragment;

    QuetionBossFiveHeightHandler(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    // Derives the scroll measurements from the measured item height.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // getHeight() returns 0 before layout, so this message must arrive after the item has been
        // measured.
        fragment.itemHeight = fragment.firstItems[0].getHeight();
        // All three come from this height: with height 100, largeGap 20, smallGap 10 and
        // maxOffset 110.
        fragment.largeGap = fragment.itemHeight / 5.0f;
        fragment.smallGap = fragment.largeGap / 2;
        fragment.endTemp = fragment.smallGap * 11.0f;
    }
}
