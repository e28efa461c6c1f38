/*
 * Holds one supplier payment record: payee and sale names, contact details, shop and supplier,
 * code, order and payee times, and several money amounts as strings. Only getTotalMoney changes
 * its value, passing it through StringUtils.getNullOrStringNum; every other getter returns its
 * field exactly as stored.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

public class SuppliersPayDetailObject implements Serializable {
    private String PayeeName;
    private String TotalMoney;
    private String Comment;
    private String Contactor;
    private String ID;
    private String ShopID;
    private String MobilePhone;
    private String SaleName;
    private String RefundMoney;
    /**
     * cName is read through getcName, which keeps the lowercase c in the getter name.
     */
    private String cName;
    private String ShopName;
    private String Code;
    private String PayeeTime;
    private String OrderTime;
    private String SupplierName;
    /**
     * Money, UsedMoney and RefundMoney are returned raw and may be null, unlike TotalMoney, so
     * code that sums them must handle null and parse the strings itself.
     */
    private String Money;
    private String UsedMoney;

    public String getComment() {
        return Comment;
    }

    public String getPayeeTime() {
        return PayeeTime;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getRefundMoney() {
        return RefundMoney;
    }

    public String getPayeeName() {
        return PayeeName;
    }

    public String getUsedMoney() {
        return UsedMoney;
    }

    public String getCode() {
        return Code;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getSaleName() {
        return SaleName;
    }

    public String getMoney() {
        return Money;
    }

    public String getContactor() {
        return Contactor;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getcName() {
        return cName;
    }

    public String getTotalMoney() {
        return StringUtils.getNullOrStringNum(TotalMoney);
    }

    public String getID() {
        return ID;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getOrderTime() {
        return OrderTime;
    }
}
