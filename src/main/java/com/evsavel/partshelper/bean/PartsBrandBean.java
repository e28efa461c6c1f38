package com.evsavel.partshelper.bean;

/**
 * A parts brand to filter by.
 */
public class PartsBrandBean {

    private String brand;
    private String brandid;

    public String getBrand() {
        return brand;
    }

    public String getBrandid() {
        return brandid;
    }
}
