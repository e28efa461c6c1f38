package com.evsavel.partshelper.qwj.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An amount field whose cursor jumps to the end of the text on the first tap, so the amount can
 * be edited from the right. The screen sets isFirstOnClick back to true when the field loses
 * focus.
 */
public class AutoRightEditText extends AppCompatEditText {

    public boolean isFirstOnClick = true;

    public AutoRightEditText(Context context) {
        super(context);
    }

    public AutoRightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && isFirstOnClick) {
            isFirstOnClick = false;
            if (getText() != null) {
                setSelection(getText().length());
            }
        }
        return handled;
    }
}
