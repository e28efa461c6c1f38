package com.evsavel.partshelper.views;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose drop-down works on API 24 and later. There a MATCH_PARENT popup shown with
 * showAsDropDown covers the whole screen, anchor included; this one is cut to the space below the
 * anchor.
 */
public class SupportPopupWindow extends PopupWindow {

    private boolean fillBelowAnchor;

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        fillBelowAnchor = height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor, 0);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor, yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor, int yoff) {
        if (fillBelowAnchor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(Math.max(0, screenHeight - rect.bottom - yoff));
        }
    }
}
