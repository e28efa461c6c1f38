// Stand-in for Banner (com.youth.banner), written for this project.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the view of each banner page and draws one image into it. */
public abstract class ImageLoader {
    /** path is one element of the list given to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
