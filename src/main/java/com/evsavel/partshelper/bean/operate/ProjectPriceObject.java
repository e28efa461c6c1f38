/*
 * Holds a price for one car type, with work hours, unit price, a separate price string and a name.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;

public class ProjectPriceObject implements Serializable {
    private String id;
    private String CarTypeID;
    private String WorkHours;
    private String UnitPrice;
    private String price;
    private String name;

    /**
     * Work hours and unit price start as "0", so a freshly built entry reads as zero instead of
     * null; id, price and name stay null because nothing here sets them.
     */
    public ProjectPriceObject() {
        this.UnitPrice = "0";
        this.WorkHours = "0";
    }

    public String getId() {
        return id;
    }

    public void setCarTypeID(String carTypeID) {
        CarTypeID = carTypeID;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }

    public void setWorkHours(String workHours) {
        WorkHours = workHours;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }


    public String getWorkHours() {
        return WorkHours;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }
}
