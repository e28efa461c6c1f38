package com.evsavel.partshelper.views;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The key pad of the VIN input dialog. VinKeyBoardUtil gives it the VIN keyboard and handles the
 * keys; the view itself draws the keys as a plain KeyboardView does.
 */
public class VinKeyboardView extends KeyboardView {

    public VinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VinKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
