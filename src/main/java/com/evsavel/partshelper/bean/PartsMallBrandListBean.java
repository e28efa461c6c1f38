package com.evsavel.partshelper.bean;

/**
 * A brand in the parts mall goods filter.
 */
public class PartsMallBrandListBean {

    private String brand;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
