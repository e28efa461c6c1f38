/*
 * Pairs a brandid with a brand string, both exposed through getters only.
 */
package com.evsavel.partshelper.bean;

public class OperateGoodsBrandBean {

    private String brandid;
    private String brand;

    public String getBrandid() {
        return brandid;
    }

    public String getBrand() {
        return brand;
    }
}
