/*
 * Holds one classification record with an id, name, sort id, creation time, and a unit price and
 * work hours kept as strings.
 */
package com.evsavel.partshelper.bean.operate;

public class ProjectClassifyObject {
    /**
     * Written by setCarTypeID; no method here reads it back.
     */
    private String carTypeID;
    private String id;
    private String name;
    private String sortId;

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    private String createTime;
    /**
     * Unit price and work hours start as the string "0", so their getters return "0" rather than
     * null until a setter replaces them; a setter given null still stores null.
     */
    private String unitPrice = "0";
    private String workHours = "0";

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSortId() {
        return sortId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
