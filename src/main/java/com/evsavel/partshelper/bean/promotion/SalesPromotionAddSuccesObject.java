/*
 * Holds five order-related identifiers as strings that callers can only read, because the class
 * declares getters and no setters or constructor; any field not filled in from outside reads as
 * null.
 */
package com.evsavel.partshelper.bean.promotion;

public class SalesPromotionAddSuccesObject {
    private String order_id;
    private String sales_order_id;
    private String order_type;
    private String direct_mark;
    private String order_sn;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getDirect_mark() {
        return direct_mark;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }
}
