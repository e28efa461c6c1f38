/*
 * Holds the money figures of a card top-up order: shop and package names, gift, top-up, order and
 * actually paid amounts, plus the amount typed on the page, all as strings. It implements
 * Serializable so a whole instance can go through Java object serialization, and every accessor
 * stores or returns its field with no conversion.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

public class OperateOrderCardMoneyBean implements Serializable {
    private String ShopName;//档口名称
    private String PacKName;//套餐名称
    private String GiftMoney;//赠送金额
    private String ID;//订单ID
    private String ChargeMoney;//充值金额
    /**
     * Amounts are kept as text with no parsing or checks, so callers must convert them before any
     * arithmetic and handle null where nothing was set.
     */
    private String Money;//订单金额
    private String realMoney;//实付款

    private String inputMoney;//页面输入的付款金额，没有null

    public String getMoney() {
        return Money;
    }

    /**
     * Capitalized fields differ in case from their setter parameters, and Java names are
     * case-sensitive, so assignments such as Money = money need no this. prefix; setID uses this.
     * because its parameter has the same name as the field.
     */
    public void setMoney(String money) {
        Money = money;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getPacKName() {
        return PacKName;
    }

    public void setPacKName(String pacKName) {
        PacKName = pacKName;
    }

    public String getGiftMoney() {
        return GiftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        GiftMoney = giftMoney;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getChargeMoney() {
        return ChargeMoney;
    }

    public void setChargeMoney(String chargeMoney) {
        ChargeMoney = chargeMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(String inputMoney) {
        this.inputMoney = inputMoney;
    }
}
