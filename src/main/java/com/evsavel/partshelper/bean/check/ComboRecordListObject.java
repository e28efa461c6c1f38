/*
 * Read-only holder for one combo record's payee, sale, card and customer details and its gift,
 * received and charge amounts. Every value is kept as a String, amounts and times included, so
 * callers parse numbers and dates themselves. No setters or constructor are declared, so the
 * fields can only be filled through reflection, and each keeps its capitalised name as it stands.
 */
package com.evsavel.partshelper.bean.check;

public class ComboRecordListObject {

    private String PayeeTime;
    private String GiftMoney;
    private String PayeeName;
    private String CreateTime;
    private String CardCode;
    /**
     * Code and CardCode are separate strings with their own getters. Neither falls back on the
     * other.
     */
    private String Code;
    private String SaleName;
    private String CustomerPhone;
    private String SaleTime;
    private String PackName;
    private String ID;
    private String CustomerName;
    private String RecvedMoney;
    private String ChargeMoney;

    public String getPayeeTime() {
        return PayeeTime;
    }

    public String getGiftMoney() {
        return GiftMoney;
    }

    public String getPayeeName() {
        return PayeeName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getCode() {
        return Code;
    }

    public String getSaleName() {
        return SaleName;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public String getSaleTime() {
        return SaleTime;
    }

    public String getPackName() {
        return PackName;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getRecvedMoney() {
        return RecvedMoney;
    }

    public String getChargeMoney() {
        return ChargeMoney;
    }

}
