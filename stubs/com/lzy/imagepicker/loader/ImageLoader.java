// Stand-in for the image picker library's ImageLoader (com.lzy.imagepicker): how the picker's grid
// draws a picture from its path; the app supplies one backed by Glide.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
