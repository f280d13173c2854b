package com.velvaro.woman.util;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Small screen helpers.
 */
public class LibUtility {
    private static final long DOUBLE_CLICK_TIME = 500;
    private static long lastClickTime;
    public static int statusHeight;

    /**
     * True for a tap that follows the last one within half a second.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        long passed = time - lastClickTime;
        boolean fast = lastClickTime > 0 && passed >= 0 && passed < DOUBLE_CLICK_TIME;
        lastClickTime = time;
        return fast;
    }

    /**
     * Reads the status bar's height once, for screens that draw their own top bar.
     */
    public static void initStatusHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
    }
}
