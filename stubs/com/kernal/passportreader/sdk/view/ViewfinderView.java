// Stand-in for the card OCR SDK's ViewfinderView (com.kernal.passportreader.sdk): the frame drawn
// over the camera picture. Without a camera it draws nothing; the flag is only kept.
package com.kernal.passportreader.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public static boolean isSameScreen;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
