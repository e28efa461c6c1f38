/*
 * Carries one supplier record as plain strings: an internal id, the supplier name, an ERP-side
 * supplier id, a contact person, a mobile number and an order serial. Each field has a matching
 * getter and setter with no checks or conversion, so every field stays null until its setter is
 * called and reads back exactly what was stored.
 */
package com.evsavel.partshelper.bean;

public class OperateOneKeyWarehouseDMSSupplierInfoBean {
    private String id;
    private String supplierName;
    private String erpSupplierID;

    private String contactor;
    private String mobilePhone;
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getErpSupplierID() {
        return erpSupplierID;
    }

    public void setErpSupplierID(String erpSupplierID) {
        this.erpSupplierID = erpSupplierID;
    }
}
