/*
 * Carries the summary of one purchase return record. All fields are read-only text returned as
 * stored, except the comment, whose getter substitutes a default.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class OperatePurchaseReturnObject {
    private String SupplierName;
    private String PurchaseCode;
    private String PurchaseTime;
    private String BuyName;
    private String Comment;
    private String ID;
    /**
     * Money values stay as strings and are returned unparsed, so any arithmetic must parse them
     * first.
     */
    private String AmountMoney;
    private String CheckoutMoney;
    private String CheckoutState;
    private String InventoryState;
    private String GoodsName;

    public String getAmountMoney() {
        return AmountMoney;
    }

    public String getBuyName() {
        return BuyName;
    }

    public String getCheckoutMoney() {
        return CheckoutMoney;
    }

    public String getCheckoutState() {
        return CheckoutState;
    }

    public String getComment() {
        // When StringUtils.isEmpty reports the stored comment empty, a fixed placeholder text is
        // returned instead, so display code always gets text. The field itself is left unchanged.
        return StringUtils.isEmpty(Comment)?"暂无":Comment;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getID() {
        return ID;
    }

    public String getInventoryState() {
        return InventoryState;
    }

    public String getPurchaseCode() {
        return PurchaseCode;
    }

    public String getPurchaseTime() {
        return PurchaseTime;
    }

    public String getSupplierName() {
        return SupplierName;
    }
}
