package com.evsavel.partshelper.qwj.utils;

import android.os.Build;

/**
 * Which maker's system the device runs.
 */
public class RomUtils {

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
    }
}
