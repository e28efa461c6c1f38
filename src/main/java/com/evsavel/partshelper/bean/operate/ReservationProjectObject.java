/*
 * Holds one reserved project with item id, code, name, price, a wx id and a name, all of which
 * have setters, plus an isCheck selection flag that starts false.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;

public class ReservationProjectObject implements Serializable {
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * ItemName and Name are separate fields with setItemName/getItemName and setName/getName, so
     * setting one leaves the other unchanged.
     */
    private String itemId;
    private String ItemCode;
    /**
     * Price is a string, and setPrice stores it as given without parsing or validation.
     */
    private String Price;
    private String ItemName;
    private String wxId;
    private String Name;

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getPrice() {
        return Price;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getWxId() {
        return wxId;
    }

    public String getName() {
        return Name;
    }

    private boolean isCheck = false;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
