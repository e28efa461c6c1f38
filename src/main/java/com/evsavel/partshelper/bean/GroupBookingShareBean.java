/*
 * Carries what sharing a group booking needs: ids, name, photo path and two prices. It is
 * Serializable and read-only.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

public class GroupBookingShareBean implements Serializable {

    private String id;
    /**
     * The field is spelled itemID here, unlike itemId in AkaroaPublishBean.
     */
    private String itemID;
    private String name;
    private String photoPath;
    private double price;
    private double itemPrice;

    public String getId() {
        return id;
    }

    public String getItemID() {
        return itemID;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public double getPrice() {
        return price;
    }

    public double getItemPrice() {
        return itemPrice;
    }
}
