/*
 * Measures and empties the app's internal cache folder, and its external cache folder when
 * external storage is mounted. getTotalCacheSize walks each folder recursively, adds up the file
 * lengths and formats the byte total in steps of 1024. clearAllCache walks the same folders and
 * deletes their contents depth first.
 */
package com.evsavel.partshelper.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders: their size and clearing them.
 */
public class CleanDataUtils {

    /**
     * Size of the internal and external cache folders, e.g. "0K", "512.00KB" or "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // Even with storage mounted, getExternalCacheDir may return null, which getFolderSize
        // turns into 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything in the internal and external cache folders; the folders themselves
     * stay.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the folder cannot be read, and then nothing is deleted.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A sub-folder is emptied first because File.delete only removes an empty folder; the
            // result of each delete is not checked.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so a file passed in directly counts its own
        // length.
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Example: 1536 bytes is 1.5 KB, below 1024, so it reads "1.50KB"; 1000 bytes is under 1 KB
     * and reads "0K"; 3145728 bytes is 3 MB and reads "3.00MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the short decimal text of the double, so 1.005
            // rounds half up to 1.01 instead of working on its binary expansion.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
