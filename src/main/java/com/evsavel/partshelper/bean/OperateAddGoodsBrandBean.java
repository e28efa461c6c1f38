/*
 * Read-only holder for a goods brand's id, brand name and location; nothing in the class assigns
 * these fields.
 */
package com.evsavel.partshelper.bean;

public class OperateAddGoodsBrandBean {

    private String id;
    private String brandName;
    private String location;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLocation() {
        return location;
    }
}
