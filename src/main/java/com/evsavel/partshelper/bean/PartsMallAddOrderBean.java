/*
 * Carries the two string ids intel_id and sales_id; nothing links or checks them, and both are
 * null until set.
 */
package com.evsavel.partshelper.bean;

public class PartsMallAddOrderBean {

    private String intel_id;
    private String sales_id;

    public String getIntel_id() {
        return intel_id;
    }

    public void setIntel_id(String intel_id) {
        this.intel_id = intel_id;
    }

    public String getSales_id() {
        return sales_id;
    }

    public void setSales_id(String sales_id) {
        this.sales_id = sales_id;
    }
}
