/*
 * Sets a field's keyboard action to search. Once setEditorAction is called, that search key or a
 * hardware Enter press hides the soft keyboard and then runs one callback. The constructor sets
 * the action before any listener exists, and a later setEditorAction call replaces the earlier
 * listener.
 */
package com.evsavel.partshelper.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Turns the keyboard's action key of a search field into a search: the keyboard closes and the
 * caller's search runs.
 */
public class KeyboardSearchUtils {

    private final EditText editText;

    public KeyboardSearchUtils(EditText editText) {
        this.editText = editText;
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public void setEditorAction(final EditorActionInterface editorActionInterface) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter counts only on its down event, so one press runs the search once, not on
                // both down and up.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    KeyboardUtils.hideSoftInput(editText);
                    if (editorActionInterface != null) {
                        editorActionInterface.setOnEditorAction();
                    }
                    return true;
                }
                // Other actions are not consumed and get the default handling.
                return false;
            }
        });
    }

    public interface EditorActionInterface {
        void setOnEditorAction();
    }
}
