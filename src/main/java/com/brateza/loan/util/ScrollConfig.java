/*
 * Holds auto-scroll defaults: enabled, interval 2000 and step 100.
 */
package com.brateza.loan.util;

public class ScrollConfig {
    private boolean scrollEnabled = true; //是否启动自动滚动

    private int scrollDelay = 2000; //自动滚动间隔时间

    private int scrollDistance = 100; //自动滚动距离（每次滚动多少距离）
}
