/*
 * Exposes four String values through getters only; no setter or constructor assigns them, so a new
 * instance returns null from each getter.
 */
package com.evsavel.partshelper.bean;

public class CreditUnitObject {
   private String customerID;
   private String stayCustomerID;
   private String stayName;
   private String stayInMoney;

    public String getCustomerID() {
        return customerID;
    }

    public String getStayCustomerID() {
        return stayCustomerID;
    }

    public String getStayName() {
        return stayName;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }
}
