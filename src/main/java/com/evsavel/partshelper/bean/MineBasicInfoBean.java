/*
 * Holds a shop's summary as plain mutable fields: address, logo, name, id, money figures and a
 * message count. It implements Serializable so instances can go through Java object serialization.
 * Every field is a String or a primitive, and these serialize without extra work.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

public class MineBasicInfoBean implements Serializable {
    private String address;
    private String logoPhoto;
    /**
     * totalMoney and currentMoney are doubles that default to 0.0, while cashOutMoney is a String.
     * That String may be null and must be parsed before any arithmetic with the other two.
     */
    private double totalMoney;
    private String shopName;
    private String cashOutMoney;
    private double currentMoney;
    private String shopId;
    private int messageSize;

    public String getCashOutMoney() {
        return cashOutMoney;
    }

    public void setCashOutMoney(String cashOutMoney) {
        this.cashOutMoney = cashOutMoney;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogoPhoto() {
        return logoPhoto;
    }

    public void setLogoPhoto(String logoPhoto) {
        this.logoPhoto = logoPhoto;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(double currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }
}
