/*
 * Turns a Uri into a readable file path, trying a direct path first and a cached copy last.
 * getFileAbsolutePath chooses how to look up the path. getDataColumn asks the content resolver for
 * the media DATA column. When no existing file was found, copyToCache streams the Uri's bytes into
 * the app's cache directory.
 */
package com.evsavel.partshelper.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's Uri into a path on disk.
 */
public class UriConvertPathUtils {

    /**
     * The file path for a file:// Uri, the media store's path for a content:// Uri, or, when the
     * provider gives no path, the path of a copy made in the app's cache. null when nothing can be
     * read.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // 媒体文档：id 形如 "video:12"
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            Uri contentUri = null;
            // The prefix before the colon picks the media table and the part after it is the row
            // id. Any other prefix gives no path here and ends in a copy.
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            if (contentUri != null && split.length > 1) {
                path = getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Other content Uris, including documents from other providers, are asked for the DATA
            // column directly.
            path = getDataColumn(context, uri, null, null);
        }
        // A path that the provider reports but that does not exist on disk also leads to the copy,
        // and so does any scheme other than file and content.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor, and any exception, such as a missing DATA column,
        // gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // Only the last name part is kept, so the copy stays directly in the cache directory, and
        // a copy with the same name replaces an earlier one.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
