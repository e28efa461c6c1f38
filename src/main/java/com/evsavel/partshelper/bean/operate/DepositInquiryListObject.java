/*
 * Holds one row of a deposit inquiry: customer and shop identity, level name, phone, creation time
 * and Money, all read-only strings.
 */
package com.evsavel.partshelper.bean.operate;

public class DepositInquiryListObject {
    private String Name;
    private String CustomerID;
    private String CustomerName;
    private String LevelName;
    private String CreateTime;
    private String BuyShopID;
    /**
     * Money is text, so summing or comparing rows requires parsing first.
     */
    private String Money;
    private String ShopName;
    private String MobilePhone;

    public String getMoney() {
        return Money;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getBuyShopID() {
        return BuyShopID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getName() {
        return Name;
    }
}
