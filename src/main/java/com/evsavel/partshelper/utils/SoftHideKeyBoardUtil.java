/*
 * Keeps an activity's content above the soft keyboard. assistActivity builds an instance, and the
 * global layout listener it puts on the content frame's first child is the only thing that holds
 * it. On each layout pass where the visible window height has changed, that child is shortened to
 * the visible height if more than a quarter of the root view is hidden. Otherwise it gets back the
 * height it had at construction.
 */
package com.evsavel.partshelper.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the content of a full-screen activity above the soft keyboard: while the keyboard is
 * up, the content view is shortened to the visible part of the window.
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;
    private int originalHeight;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent == null || !(mChildOfContent.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            frameLayoutParams = null;
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // This may be MATCH_PARENT rather than a pixel count, and it is restored as it is.
        originalHeight = frameLayoutParams.height;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // No visible frame yet (window not laid out): nothing to judge.
        if (usableHeightNow <= 0) {
            return;
        }
        // requestLayout brings another layout pass, and this check keeps a pass with an unchanged
        // height from resizing again.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: a root of 1920 and a visible height of 1100 differ by 820, which is above
            // 480, so the height becomes 1100. A visible height of 1850 differs by only 70 and
            // restores the original height.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = originalHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
