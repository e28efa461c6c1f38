// Stand-in for the plate keyboard library's KeyboardEngine (com.parkingwang.keyboard): which keys
// the keyboard offers for a plate cell: province characters for the first, letters for the
// second, letters and digits after that, and for the last cell of an ordinary plate also the
// special characters (学 警 港 澳 挂 领).
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.List;

public class KeyboardEngine {

    public static final String KEY_DELETE = "⌫";
    public static final String KEY_OK = "确定";

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "1234567890";
    private static final String SPECIALS = "学警港澳挂领";
    private static final int ROW = 10;

    private boolean hideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        this.hideOKKey = hideOKKey;
    }

    /** The keys in rows for the cell at index of a plate of the given length. */
    public List<List<String>> keysFor(int index, int plateLength) {
        String chars;
        if (index == 0) {
            chars = PROVINCES;
        } else if (index == 1) {
            chars = LETTERS;
        } else if (index == plateLength - 1 && plateLength == 7) {
            chars = DIGITS + LETTERS + SPECIALS;
        } else {
            chars = DIGITS + LETTERS;
        }
        List<List<String>> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        for (int i = 0; i < chars.length(); i++) {
            row.add(String.valueOf(chars.charAt(i)));
            if (row.size() == ROW) {
                rows.add(row);
                row = new ArrayList<>();
            }
        }
        row.add(KEY_DELETE);
        if (!hideOKKey) {
            row.add(KEY_OK);
        }
        rows.add(row);
        return rows;
    }
}
