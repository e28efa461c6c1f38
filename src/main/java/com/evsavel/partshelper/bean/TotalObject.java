/*
 * Holds order and check totals as text. Every getter turns a null or empty value into "0", so
 * readers always get non-null, non-empty text.
 */
package com.evsavel.partshelper.bean;

import com.blankj.utilcode.util.StringUtils;

public class TotalObject {
    /**
     * No setters exist; the fields are filled without these methods.
     */
    private String submit_amount;
    private String check_amount;
    private String order_amount;
    private String total_amount;
    private String actual_total_amount;
    private String total;
    private String uncheck_money;

    public String getSubmit_amount() {
        // StringUtils.isEmpty is true only for null or length zero. Null therefore gives "0",
        // while " " or "abc" is returned unchanged.
        return StringUtils.isEmpty(submit_amount) ? "0" : submit_amount;
    }

    public String getCheck_amount() {
        return StringUtils.isEmpty(check_amount) ? "0" : check_amount;
    }

    public String getOrder_amount() {
        return StringUtils.isEmpty(order_amount) ? "0" : order_amount;
    }

    public String getTotal_amount() {
        return StringUtils.isEmpty(total_amount) ? "0" : total_amount;
    }

    public String getActual_total_amount() {
        return StringUtils.isEmpty(actual_total_amount) ? "0" : actual_total_amount;
    }

    public String getTotal() {
        return StringUtils.isEmpty(total) ? "0" : total;
    }

    public String getUncheck_money() {
        return StringUtils.isEmpty(uncheck_money) ? "0" : uncheck_money;
    }
}
