/*
 * The constructor reads boxCount from the XML attributes, then creates that many equal-weight
 * EditText boxes and wires three listeners to each. The focus listener swaps the background
 * drawable, a text watcher moves focus forward and calls checkComplete, and a key listener handles
 * delete on an empty box. All listeners share the boxes array through their captured index.
 * checkComplete rebuilds the text from every box on each change.
 */
package com.evsavel.partshelper.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evsavel.partshelper.R;

/**
 * A row of one-character boxes (boxCount, 17 by default, the length of a VIN). Typing a character
 * moves to the next box, delete on an empty box goes back one. Letters are upper-cased. When every
 * box is filled the Listener gets the whole text.
 */
public class VerificationCodeInput extends LinearLayout {

    private EditText[] boxes;
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used when there are no XML attributes or boxCount is not set.
        int count = 17;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
            count = a.getInt(R.styleable.VerificationCodeInput_boxCount, count);
            // Recycled right after reading, as TypedArray requires.
            a.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        boxes = new EditText[count];
        for (int i = 0; i < count; i++) {
            // Captured per box, so each listener knows its own position in boxes.
            final int index = i;
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            // LengthFilter caps each box at one character, and AllCaps upper-cases what is typed
            // or pasted.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1), new InputFilter.AllCaps()});
            box.setBackgroundResource(R.drawable.verification_edit_bg_normal);
            // Zero width with weight 1 splits the row evenly; every box after the first has a 2 dp
            // gap on its left.
            LayoutParams params = new LayoutParams(0, (int) (36 * density), 1);
            params.leftMargin = i == 0 ? 0 : (int) (2 * density);
            addView(box, params);
            boxes[i] = box;

            box.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setBackgroundResource(hasFocus ? R.drawable.verification_edit_bg_focus : R.drawable.verification_edit_bg_normal);
                }
            });
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied box, after a delete or setText(""), neither moves focus nor
                    // triggers the check.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box keeps focus; filling it only runs the completeness check.
                    if (index + 1 < boxes.length) {
                        boxes[index + 1].requestFocus();
                    }
                    // Runs after a change in any box, not only the last, so filling the boxes out
                    // of order still completes.
                    checkComplete();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on key down with the current box already empty. The previous box
                    // is cleared and focused, and the event is consumed; that box's watcher then
                    // sees empty text and returns.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.getText().length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void checkComplete() {
        // Stops at the first empty box; for example, with 17 boxes and box 5 empty, the listener
        // is not called.
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                return;
            }
            content.append(box.getText());
        }
        // Without a listener, a full row is ignored.
        if (listener != null) {
            listener.onComplete(content.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
