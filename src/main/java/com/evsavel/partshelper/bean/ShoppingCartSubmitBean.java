/*
 * A Serializable goods line whose fields are all strings with plain getters and setters, so the
 * whole object, and any list of it, can be put into an Intent extra. Quantities and price are kept
 * as text, so callers parse them before doing arithmetic.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * A goods line handed to order confirmation; lists of it are passed in Intents.
 */
public class ShoppingCartSubmitBean implements Serializable {

    /**
     * count, qty and return_count are three separate quantity strings, and nothing here keeps them
     * consistent with each other.
     */
    private String count;
    private String erpId;
    private String id;
    private String parts_id;
    /**
     * Price is text, so a blank or non-numeric value only shows up when a caller parses it.
     */
    private String price;
    private String qty;
    private String return_count;
    private String sales_order_parts_id;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getReturn_count() {
        return return_count;
    }

    public void setReturn_count(String return_count) {
        this.return_count = return_count;
    }

    public String getSales_order_parts_id() {
        return sales_order_parts_id;
    }

    public void setSales_order_parts_id(String sales_order_parts_id) {
        this.sales_order_parts_id = sales_order_parts_id;
    }
}
