/*
 * Drives a custom on-screen keyboard for entering a 17-character vehicle identification number.
 * Each key press from the KeyboardView is optionally inserted at the EditText cursor, and is
 * always reported to KeyboardChangeInterface with a cell position kept in mIndex. mIndex runs from
 * 0 to 17 and moves forward on a character and back on delete. Both listener interfaces must be
 * set before the first key press, because onKey calls them directly. The show and hide methods act
 * on the parent view when one was given, and on the keyboard view otherwise.
 */
package com.evsavel.partshelper.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;

public class VinKeyBoardUtil {
    private View keyboardParentView;
    private KeyboardView keyboardView;
    private EditText editText;
    private Keyboard keyboard;
    /**
     * The next cell to fill, kept between 0 and 17 by onKey; 17 means all seventeen cells hold a
     * character.
     */
    public int mIndex = 0;

    public KeyboardOkInterface mKeyboardOkInterface;
    public KeyboardChangeInterface mKeyboardChangeInterface;

    /**
     * Without an EditText, typed keys reach the caller only through KeyboardChangeInterface.
     */
    public VinKeyBoardUtil(Context context, View keyboardParentView, KeyboardView
            keyboardView) {
        this.keyboardParentView = keyboardParentView;
        this.keyboardView = keyboardView;
        this.keyboard = new Keyboard(context, R.xml.vin_key_board);
        this.keyboardView.setOnKeyboardActionListener(listener);
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
    }


    public VinKeyBoardUtil(View keyboardParentView, KeyboardView keyboardView, EditText
            editText) {
        this.keyboardParentView = keyboardParentView;
        this.keyboardView = keyboardView;
        this.editText = editText;
        // The layout is inflated with the EditText's context, so editText must be non-null here.
        this.keyboard = new Keyboard(editText.getContext(), R.xml.vin_key_board);
        // keep the system soft keyboard from showing
        this.editText.setInputType(InputType.TYPE_NULL);
        this.keyboardView.setOnKeyboardActionListener(listener);
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
    }

    /**
     * Moves the cell cursor, for example when another cell is selected; onKey assumes values from
     * 0 to 17.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // When a parent view exists only the parent is toggled, and the KeyboardView's own
        // visibility is left as it is.
        int visibility;
        if (keyboardParentView != null) {
            visibility = keyboardParentView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                keyboardParentView.setVisibility(View.VISIBLE);
            }
        } else {
            if (keyboardView == null) {
                return;
            }
            visibility = keyboardView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Hides with GONE, so the space collapses; a view that is already INVISIBLE is left
        // unchanged.
        int visibility;
        if (keyboardParentView != null) {
            visibility = keyboardParentView.getVisibility();
            if (visibility == View.VISIBLE) {
                keyboardParentView.setVisibility(View.GONE);
            }
        } else {
            if (keyboardView == null) {
                return;
            }
            visibility = keyboardView.getVisibility();
            if (visibility == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取当前键盘显示状态
     */
    public int getKeyboardVisibility() {
        if (keyboardParentView != null) {
            return keyboardParentView.getVisibility();
        } else {
            // Reports GONE when neither view was supplied, so callers can treat a missing keyboard
            // as hidden.
            return keyboardView != null ? keyboardView.getVisibility() : View.GONE;
        }
    }

    public interface KeyboardOkInterface {
        void ok();
    }

    public interface KeyboardChangeInterface {
        void changeKey(int index, String screen);

        void deleteKey(int index, String screen);
    }

    /**
     * Performs the same hide as hideKeyboard, in Runnable form.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (keyboardParentView != null) {
                if (keyboardParentView.getVisibility() == View.VISIBLE) {
                    keyboardParentView.setVisibility(View.GONE);
                }
            } else if (keyboardView != null) {
                if (keyboardView.getVisibility() == View.VISIBLE) {
                    keyboardView.setVisibility(View.GONE);
                }
            }
        }
    };

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {

        @Override

        public void onText(CharSequence text) {

        }



        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // editable stays null when there is no EditText; each use below is guarded by the
            // editText check.
            Editable editable = null;
            int start = 0;
            if (editText != null) {
                editable = editText.getText();
                start = editText.getSelectionStart();
            }
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:// 回退
                    if (editText != null) {
                        if (editable != null && editable.length() > 0) {
                            if (start > 0) {
                                // Removes only the character before the cursor, so with the cursor
                                // at position 0 nothing is deleted.
                                editable.delete(start - 1, start);
                            }
                        }
                    }
                    // Traces: with mIndex 5 it becomes 4 and deleteKey(4) fires; with mIndex 17
                    // deleteKey(16) fires, mIndex becomes 16 and deleteKey(16) fires again; with
                    // mIndex 0 it stays 0 and deleteKey(0) fires.
                    if (mIndex > 0) {
                        if (mIndex == 16) {
                            mKeyboardChangeInterface.deleteKey(16, "");
                        }
                        mIndex--;
                    }
                    mKeyboardChangeInterface.deleteKey(mIndex, "");

                    break;
                case Keyboard.KEYCODE_DONE:
                    // The done key only notifies the listener; hiding the keyboard is left to the
                    // caller.
                    mKeyboardOkInterface.ok();
                    break;
                default:
                    // I, O and Q are not allowed in a VIN
                    if (primaryCode == 73 || primaryCode == 79 || primaryCode == 81) {
                        return;
                    }
                    if (editText != null) {
                        editable.insert(start, Character.toString((char) primaryCode));
                    }
                    // mIndex 17 means all 17 cells are full; a further key overwrites the last one
                    mKeyboardChangeInterface.changeKey(Math.min(mIndex, 16), Character.toString((char)
                            primaryCode));
                    if (mIndex < 17) {
                        mIndex++;
                    }
                    break;
            }

        }

        @Override
        public void onPress(int primaryCode) {
        }


        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeUp() {

        }
    };

    public void setKeyboardOk(KeyboardOkInterface mKeyboardOkInterface) {
        this.mKeyboardOkInterface = mKeyboardOkInterface;
    }

    public void setKeyboardChange(KeyboardChangeInterface mKeyboardChangeInterface) {
        this.mKeyboardChangeInterface = mKeyboardChangeInterface;
    }


}
