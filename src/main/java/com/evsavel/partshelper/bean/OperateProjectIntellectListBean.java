/*
 * Serializable record of one project line with ids, names, codes and price strings for unit price,
 * work hours, discount number, discount price and amount; discountPrice and amount are the only
 * fields with setters.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * Every field is a String, so default serialization covers them; the serialVersionUID is computed
 * from the class, so changing the fields changes it.
 */
public class OperateProjectIntellectListBean implements Serializable {

    private String itemID;
    private String itemName;
    private String cloudID;
    private String unitPrice;
    private String workHours;
    private String discountNumber;
    private String discountPrice;
    private String amount;
    private String cardDetailID;
    private String name;
    private String bizTag;
    private String itemCode;

    public String getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCloudID() {
        return cloudID;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Stores only discountPrice; amount is not recomputed here, so it must be updated as well.
     */
    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardDetailID() {
        return cardDetailID;
    }

    public String getName() {
        return name;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getItemCode() {
        return itemCode;
    }
}
