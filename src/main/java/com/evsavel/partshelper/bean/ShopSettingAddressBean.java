package com.evsavel.partshelper.bean;

/**
 * A province, city or district to pick.
 */
public class ShopSettingAddressBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
