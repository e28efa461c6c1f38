// Stand-in for the plate keyboard library's InputView (com.parkingwang.keyboard): a row of plate
// cells, seven for an ordinary plate and eight for a new-energy one. Tapping a cell selects it,
// and an attached PopupKeyboard types into the selected cell.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {

    public interface OnFieldViewSelectedListener {
        void onSelected(int index);
    }

    private static final int NORMAL_LENGTH = 7;
    private static final int NEW_ENERGY_LENGTH = 8;
    private static final int COLOR_SELECTED = 0xFF2196F3;
    private static final int COLOR_CELL = 0xFFDDDDDD;

    private final TextView[] cells = new TextView[NEW_ENERGY_LENGTH];
    private int length = NORMAL_LENGTH;
    private int selected = -1;
    private OnFieldViewSelectedListener onFieldViewSelectedListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < cells.length; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(Color.BLACK);
            cell.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(margin, margin, margin, margin);
            addView(cell, lp);
            cells[i] = cell;
        }
        applyLength();
    }

    public void setOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        this.onFieldViewSelectedListener = listener;
    }

    private void applyLength() {
        cells[NEW_ENERGY_LENGTH - 1].setVisibility(length == NEW_ENERGY_LENGTH ? VISIBLE : GONE);
        if (length == NORMAL_LENGTH) {
            cells[NEW_ENERGY_LENGTH - 1].setText("");
        }
        if (selected >= length) {
            selected = length - 1;
        }
        refreshSelection();
    }

    private void refreshSelection() {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setBackgroundColor(i == selected ? COLOR_SELECTED : COLOR_CELL);
        }
    }

    private void select(int index) {
        selected = Math.max(0, Math.min(index, length - 1));
        refreshSelection();
        if (onFieldViewSelectedListener != null) {
            onFieldViewSelectedListener.onSelected(selected);
        }
    }

    public boolean isNewEnergy() {
        return length == NEW_ENERGY_LENGTH;
    }

    public void setNewEnergy(boolean newEnergy) {
        length = newEnergy ? NEW_ENERGY_LENGTH : NORMAL_LENGTH;
        applyLength();
    }

    public int getPlateLength() {
        return length;
    }

    public int getSelectedIndex() {
        return selected;
    }

    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(cells[i].getText());
        }
        return sb.toString();
    }

    public boolean isCompleted() {
        for (int i = 0; i < length; i++) {
            if (cells[i].getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    public void updateNumber(String number) {
        String plate = number == null ? "" : number;
        length = plate.length() == NEW_ENERGY_LENGTH ? NEW_ENERGY_LENGTH : NORMAL_LENGTH;
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < plate.length() && i < length ? String.valueOf(plate.charAt(i)) : "");
        }
        applyLength();
    }

    /** Puts a character into the selected cell and moves on to the next one. */
    public void input(String key) {
        if (selected < 0) {
            select(0);
        }
        cells[selected].setText(key);
        if (selected < length - 1) {
            select(selected + 1);
        }
    }

    /** Clears the selected cell, or the one before it when it is empty already. */
    public void delete() {
        if (selected < 0) {
            return;
        }
        if (cells[selected].getText().length() == 0 && selected > 0) {
            select(selected - 1);
        }
        cells[selected].setText("");
    }

    public void performFirstFieldView() {
        cells[0].performClick();
    }

    public void performLastPendingFieldView() {
        for (int i = 0; i < length; i++) {
            if (cells[i].getText().length() == 0) {
                cells[i].performClick();
                return;
            }
        }
        cells[length - 1].performClick();
    }
}
