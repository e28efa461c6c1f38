/*
 * Holds the fields of one supplier record and offers a getter for each. The class has no setters
 * or other logic, so nothing in it changes a value after it is set. Every field but one is text,
 * money included, so any sum must parse that value first.
 */
package com.evsavel.partshelper.bean;

/**
 * Details of one supplier.
 */
public class OperateSupplierDetailsBean {

    private String address;
    private String bankCode;
    private String bankName;
    private String bizScope;
    private String comment;
    private String contactor;
    private String fax;
    /**
     * This is the only non-text field. Its getter is named isIsDeleted, which keeps the field's is
     * prefix, and it reads false if never assigned.
     */
    private boolean isDeleted;
    private String mobilePhone;
    private String money;
    private String skyIdFlag;
    private String supplierName;
    private String telePhone;

    public String getAddress() {
        return address;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBizScope() {
        return bizScope;
    }

    public String getComment() {
        return comment;
    }

    public String getContactor() {
        return contactor;
    }

    public String getFax() {
        return fax;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMoney() {
        return money;
    }

    public String getSkyIdFlag() {
        return skyIdFlag;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTelePhone() {
        return telePhone;
    }
}
