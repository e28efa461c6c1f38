/*
 * Read-only pairing of a supplier id with its name; no setters are defined, so the class never
 * assigns them.
 */
package com.evsavel.partshelper.bean;

public class OperateAddGoodsSupplierBean {

    private String id;
    private String supplierName;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
