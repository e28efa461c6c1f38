package com.evsavel.partshelper.bean;

/**
 * Number of goods in the shopping cart.
 */
public class PartsCartGoodsCountBean {

    private String count;

    public String getCount() {
        return count;
    }
}
