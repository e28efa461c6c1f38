package com.evsavel.partshelper.utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes within a short time of the one before.
 */
public class NoDoubleClickUtils {

    private static final int SPACE_TIME = 500;
    private static final long NEVER = Long.MIN_VALUE / 2;
    private static long lastClickTime = NEVER;
    private static int lastClickId = -1;

    /**
     * Forgets the previous tap, so the next one always counts.
     */
    public static void initLastClickTime() {
        lastClickTime = NEVER;
        lastClickId = -1;
    }

    /**
     * True when this tap follows the previous one within 500 ms and should be ignored. A second
     * check in the same millisecond (the same tap checked twice) is not a double tap.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = now - lastClickTime > 0 && now - lastClickTime < SPACE_TIME;
        if (!isDouble) {
            lastClickTime = now;
        }
        lastClickId = -1;
        return isDouble;
    }

    /**
     * True when this tap on the view with the given id follows a tap on the same view within
     * 500 ms.
     */
    public static synchronized boolean isDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = viewId == lastClickId && now - lastClickTime < SPACE_TIME;
        if (!isDouble) {
            lastClickTime = now;
            lastClickId = viewId;
        }
        return isDouble;
    }
}
