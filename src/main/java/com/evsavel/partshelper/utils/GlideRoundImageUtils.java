package com.evsavel.partshelper.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;

/**
 * Loads a picture centre-cropped with rounded corners, showing the default picture while
 * loading, on error and for a null address.
 */
public class GlideRoundImageUtils {

    /**
     * Decode size set by the last helper built with a width and height; used for size -1.
     */
    private static int sWidth;
    private static int sHeight;

    public GlideRoundImageUtils(int width, int height) {
        sWidth = width;
        sHeight = height;
    }

    /**
     * @param radius corner radius in pixels
     * @param size   decode size in pixels (a square); 0 keeps the picture's own size and -1 uses
     *               the width and height of the last helper built
     */
    public static void setRoundImage(Context context, int radius, int size, String url, ImageView imageView) {
        load(context, radius, size, url, imageView);
    }

    /**
     * As setRoundImage, for any source Glide takes, such as a video's first-frame bitmap.
     */
    public static void setRoundImage2(Context context, int radius, int size, Object source, ImageView imageView) {
        load(context, radius, size, source, imageView);
    }

    /**
     * As setRoundImage, keeping the picture's own size.
     */
    public static void setRoundImage3(Context context, int radius, String url, ImageView imageView) {
        load(context, radius, 0, url, imageView);
    }

    private static void load(Context context, int radius, int size, Object source, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .placeholder(R.mipmap.pic_def2)
                .error(R.mipmap.pic_def2)
                .fallback(R.mipmap.pic_def2);
        if (size > 0) {
            options = options.override(size);
        } else if (size < 0 && sWidth > 0 && sHeight > 0) {
            options = options.override(sWidth, sHeight);
        }
        Glide.with(context).load(source).apply(options).into(imageView);
    }
}
