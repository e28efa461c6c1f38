package com.evsavel.partshelper.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the given clear button while the watched field has text and hides it when the field is
 * empty.
 */
public class TextViewChangeUtils implements TextWatcher {

    private final View clearView;

    public TextViewChangeUtils(View clearView) {
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
