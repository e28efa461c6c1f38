/*
 * Holds the header of one invoice request as read-only, unnormalised strings: shop, type, tax
 * header and tax code, rate, amounts, state, operator and audit fields. Most fields have
 * counterparts in InvoiceManagerItemObject under camel-case names. It has no tId, customer name,
 * phone, Code1, row number or create time.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 开票申请单
 */
public class InvoiceOrderVerifyObject {
    private String shopName;
    /**
     * Names such as rType give accessors like getrType, getrTime and getrMoney, with a lowercase
     * letter right after get. Callers must use those exact names.
     */
    private String rType;
    private String taxHeader;
    private String sheetState;
    private String code;
    private String unionId;
    private String taxCode;
    private String operatorName;
    private String taxMoney;
    private String taxRate;
    private String rTime;
    private String rMoney;
    private String comment;
    private String id;
    private String amountMoney;
    private String shopId;
    private String operatorId;
    private String auditOperatorId;
    private String auditTime;
    /**
     * Spelled with a lowercase n, so its getter is getAuditOperatorname.
     */
    private String auditOperatorname;

    public String getShopName() {
        return shopName;
    }

    public String getrType() {
        return rType;
    }

    public String getTaxHeader() {
        return taxHeader;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getCode() {
        return code;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getTaxMoney() {
        return taxMoney;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getrTime() {
        return rTime;
    }

    public String getrMoney() {
        return rMoney;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getAuditOperatorId() {
        return auditOperatorId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditOperatorname() {
        return auditOperatorname;
    }

}
