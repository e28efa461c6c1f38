package com.evsavel.partshelper.utils;

/**
 * Text checks used across the app. "Empty" means null, blank, or the literal text "null" that
 * some server fields carry.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        String s = str.toString().trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /**
     * True for null or text made only of whitespace.
     */
    public static boolean isTrimEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * "" for an empty value, otherwise the value as text.
     */
    public static String getNullOrString(Object obj) {
        if (obj == null || isEmpty(obj.toString())) {
            return "";
        }
        return obj.toString();
    }

    /**
     * "0" for an empty value, otherwise the value as text.
     */
    public static String getNullOrStringNum(Object obj) {
        if (obj == null || isEmpty(obj.toString())) {
            return "0";
        }
        return obj.toString();
    }

    /**
     * null becomes "", anything else is returned unchanged.
     */
    public static String null2Length0(String str) {
        return str == null ? "" : str;
    }

    /**
     * Compares the two texts with null and empty counted as the same value.
     */
    public static boolean isEquals(String a, String b) {
        return getNullOrString(a).equals(getNullOrString(b));
    }

    /**
     * True when the text is empty, i.e. equal to "".
     */
    public static boolean isEquals(String a) {
        return isEquals(a, "");
    }

    /**
     * Null-safe equality: two nulls are equal, null and "" are not.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    /**
     * True when the text is an infinite or not-a-number value, as a rate worked out from a zero
     * total gives ("Infinity", "NaN", or the "∞" and "\uFFFD" that DecimalFormat writes for them).
     */
    public static boolean isInfinite(String str) {
        if (isEmpty(str)) {
            return false;
        }
        if (str.contains("∞") || str.contains("\uFFFD")) {
            return true;
        }
        try {
            double d = Double.parseDouble(str.trim());
            return Double.isInfinite(d) || Double.isNaN(d);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
