/*
 * Holds one sales row with an amount, item name, user id, a name, customer name and mobile phone;
 * each is a string read back unchanged through getters, with no setters.
 */
package com.evsavel.partshelper.bean.operate;

public class SalesRateItemObject {
    private String money;
    private String ItemName;
    private String userID;
    private String Name;
    private String CustomerName;
    private String MobilePhone;

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return Name;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getMoney() {
        return money;
    }

    public String getItemName() {
        return ItemName;
    }
}
