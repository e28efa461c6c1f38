/*
 * Carries one published item's ids, name, photo and two prices with getters only; it is
 * Serializable, so an instance can be passed whole through Java serialization.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

public class AkaroaPublishBean implements Serializable {

    private String id;
    private String itemId;
    private String name;
    private String itemPhoto;
    /**
     * Both prices are doubles and read 0.0 when never set.
     */
    private double price;
    private double itemPrice;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getItemPhoto() {
        return itemPhoto;
    }

    public double getPrice() {
        return price;
    }

    public double getItemPrice() {
        return itemPrice;
    }
}
