package com.evsavel.partshelper.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a number field to a non-negative value no greater than a maximum, with at most the
 * given number of decimal places (0 allows no point). A point typed first becomes "0.".
 */
public class EditInputFilter implements InputFilter {

    private final double maxValue;
    private final int digits;

    public EditInputFilter(double maxValue, int digits) {
        this.maxValue = maxValue;
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (input.isEmpty()) {
            // Deleting is always allowed.
            return null;
        }
        if (!input.matches("[0-9.]*")) {
            return "";
        }
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            if (digits <= 0 || dstart != 0 || !input.equals(".")) {
                return "";
            }
            input = "0.";
            result = "0" + result;
        }
        int point = result.indexOf('.');
        if (point >= 0) {
            if (digits <= 0 || result.indexOf('.', point + 1) >= 0) {
                return "";
            }
            if (result.length() - point - 1 > digits) {
                return "";
            }
        }
        // A leading zero may only be followed by the point.
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return "";
        }
        try {
            if (Double.parseDouble(result.endsWith(".") ? result + "0" : result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return input.equals(source.subSequence(start, end).toString()) ? null : input;
    }
}
