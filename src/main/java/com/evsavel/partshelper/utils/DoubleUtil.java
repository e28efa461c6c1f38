package com.evsavel.partshelper.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text for amounts and quantities.
 */
public class DoubleUtil {

    /**
     * The amount with two decimals, rounded half up, e.g. 9.9 gives "9.90".
     */
    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount text with two decimals; empty or unreadable text gives "0.00".
     */
    public static String format(String value) {
        if (StringUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * The number without trailing zeros, e.g. "5.00" gives "5" and "2.50" gives "2.5"; empty or
     * unreadable text gives "0".
     */
    public static String getNumber(String value) {
        if (StringUtils.isEmpty(value)) {
            return "0";
        }
        try {
            BigDecimal number = new BigDecimal(value.trim());
            if (number.signum() == 0) {
                return "0";
            }
            return number.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static String getNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return getNumber(String.valueOf(value));
    }
}
