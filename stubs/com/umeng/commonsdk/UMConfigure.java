/*
 * Stand-in for com.umeng.commonsdk.UMConfigure (analytics service SDK, not served). Settings are
 * only kept in memory.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static String sChannel;
    private static boolean sLogEnabled;
    private static boolean sProcessEvent;

    private UMConfigure() {
    }

    /**
     * Keeps only key and channel; the real init also starts the SDK.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sAppKey = appkey;
        sChannel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void setProcessEvent(boolean processEvent) {
        sProcessEvent = processEvent;
    }
}
