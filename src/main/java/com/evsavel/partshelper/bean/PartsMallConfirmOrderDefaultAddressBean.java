/*
 * Holds the default delivery address: a contact name and phone, two address strings (address and
 * dAddress), and coordinates. lat and lng are text, so any code that uses them as numbers must
 * parse them.
 */
package com.evsavel.partshelper.bean;

/**
 * The default delivery address.
 */
public class PartsMallConfirmOrderDefaultAddressBean {

    private String address;
    private String dAddress;
    private String id;
    private String lat;
    private String lng;
    private String mobilePhone;
    private String name;

    public String getAddress() {
        return address;
    }

    /**
     * The getter is getdAddress, with a lower-case d after get, which matches the field name as
     * written.
     */
    public String getdAddress() {
        return dAddress;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }
}
