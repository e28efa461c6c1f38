/*
 * Holds one invoice request row from a management list as read-only strings: customer, codes, tax
 * header and tax code, amounts, rate, operator and audit fields. No getter normalises its value,
 * so money fields such as TaxMoney and RMoney come back exactly as stored, null included. This
 * differs from the getters of the same name on InvoiceDocumentItemObject. The class has no
 * setters.
 */
package com.evsavel.partshelper.bean.operate;

public class InvoiceManagerItemObject {

    /**
     * The lowercase first letter of tId produces the accessor name gettId. The field is separate
     * from ID.
     */
    private String tId;
    private String CustomerName;
    private String MobilePhone;
    /**
     * Code1 and Code are independent fields, each with its own getter.
     */
    private String Code1;
    private String TaxMoney;
    private String Comment;
    private String OperatorName;
    private String ShopName;
    private String __row_number__;
    private String RType;
    private String CreateTime;
    private String UnionID;
    /**
     * The auditor's identity is held apart from the operator's. Read it from AuditOperatorID and
     * AuditOperatorName, not from OperatorID and OperatorName.
     */
    private String AuditOperatorID;
    private String OperatorID;
    private String Code;
    private String AuditOperatorName;
    private String RMoney;
    private String SheetState;
    private String TaxCode;
    private String TaxHeader;
    private String AmountMoney;
    private String RTime;
    private String TaxRate;
    private String AuditTime;
    private String ID;
    private String ShopID;

    public String gettId() {
        return tId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getCode1() {
        return Code1;
    }

    public String getTaxMoney() {
        return TaxMoney;
    }

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getShopName() {
        return ShopName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getRType() {
        return RType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getAuditOperatorID() {
        return AuditOperatorID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getCode() {
        return Code;
    }

    public String getAuditOperatorName() {
        return AuditOperatorName;
    }

    public String getRMoney() {
        return RMoney;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public String getTaxHeader() {
        return TaxHeader;
    }

    public String getAmountMoney() {
        return AmountMoney;
    }

    public String getRTime() {
        return RTime;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getID() {
        return ID;
    }

    public String getShopID() {
        return ShopID;
    }
}
