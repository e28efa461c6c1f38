/*
 * Stand-in for com.umeng.analytics.MobclickAgent (analytics service SDK, not served). Nothing is
 * sent anywhere: each call is accepted and recorded in memory.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    private static final List<String> sEvents = Collections.synchronizedList(new ArrayList<String>());
    private static PageMode sPageMode = PageMode.AUTO;
    private static String sProfileId;

    private MobclickAgent() {
    }

    /** The recorded calls, oldest first, as "kind:detail" lines. */
    public static List<String> getEvents() {
        synchronized (sEvents) {
            return new ArrayList<>(sEvents);
        }
    }

    /**
     * This stub only stores the mode and records page calls the same way in either mode, whereas
     * the real SDK collects pages by itself in AUTO and only through onPageStart and onPageEnd in
     * MANUAL.
     */
    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void onResume(Context context) {
        sEvents.add("resume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        sEvents.add("pause:" + context.getClass().getName());
    }

    public static void onPageStart(String viewName) {
        sEvents.add("pageStart:" + viewName);
    }

    public static void onPageEnd(String viewName) {
        sEvents.add("pageEnd:" + viewName);
    }

    public static void onProfileSignIn(String id) {
        sProfileId = id;
        sEvents.add("signIn:" + id);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        sEvents.add("event:" + eventId + (map == null ? "" : new HashMap<>(map).toString()));
    }
}
