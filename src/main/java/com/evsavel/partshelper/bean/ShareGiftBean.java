package com.evsavel.partshelper.bean;

/**
 * The share gift setting of the shop.
 */
public class ShareGiftBean {

    private String id;
    private boolean isOpen;
    private double money;

    public String getId() {
        return id;
    }

    public boolean isIsOpen() {
        return isOpen;
    }

    public double getMoney() {
        return money;
    }
}
