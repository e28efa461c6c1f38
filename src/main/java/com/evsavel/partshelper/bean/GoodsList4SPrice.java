/*
 * A goods name paired with its display price, both read-only strings.
 */
package com.evsavel.partshelper.bean;

public class GoodsList4SPrice {

    private String name;
    private String showPrice;

    public String getName() {
        return name;
    }

    public String getShowPrice() {
        return showPrice;
    }
}
