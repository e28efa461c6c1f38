// Stand-in for the card OCR SDK's CardScreenUtil (com.kernal.passportreader.sdk): the screen size
// in pixels.
package com.kernal.passportreader.sdk.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class CardScreenUtil {

    public static Point getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
