package com.evsavel.partshelper.utils.appInfo;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads the package information out of an APK file.
 */
public class AppInfoUtils {

    /**
     * The version of the APK at the path, or null when it is missing or not a readable APK.
     */
    public static AppInfo getApkFileInfo(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null) {
            return null;
        }
        return new AppInfo(info.versionCode);
    }

    public static class AppInfo {

        private final int appVersionCode;

        public AppInfo(int appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }
    }
}
