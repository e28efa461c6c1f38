/*
 * A single member card type, read-only: an id, a sortID, a name, a background image and two money
 * amounts, all held as strings that the class's own code never assigns.
 */
package com.evsavel.partshelper.bean;

/**
 * A member card type.
 */
public class VipCardSortBean {

    private String backgroundImg;
    private String discountMoeny;
    private String id;
    private String name;
    private String rechargeMoney;
    private String sortID;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getDiscountMoeny() {
        return discountMoeny;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public String getSortID() {
        return sortID;
    }
}
