package com.evsavel.partshelper.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for the WeChat share messages.
 */
public class Util {

    /**
     * WeChat refuses a thumbnail above 32 KB.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_MAX_SIDE = 150;

    /**
     * The bitmap as JPEG bytes small enough for a share thumbnail: scaled so its longer side is at
     * most 150 px, then compressed until it fits in 32 KB. With needRecycle the given bitmap is
     * recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        Bitmap thumb = bmp;
        int longer = Math.max(bmp.getWidth(), bmp.getHeight());
        if (longer > THUMB_MAX_SIDE) {
            float scale = (float) THUMB_MAX_SIDE / longer;
            thumb = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
                    Math.max(1, Math.round(bmp.getHeight() * scale)), true);
        }
        byte[] result;
        int quality = 100;
        do {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, output);
            result = output.toByteArray();
            quality -= 10;
        } while (result.length > THUMB_MAX_BYTES && quality > 0);
        if (thumb != bmp) {
            thumb.recycle();
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return result;
    }
}
