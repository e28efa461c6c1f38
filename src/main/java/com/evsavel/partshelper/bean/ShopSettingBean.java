/*
 * Holds a shop's settings as read-only values: the class's own code only returns fields and never
 * assigns them, so each field stays null until something outside its methods fills it. Codes and
 * names come in pairs (province, city and area, each with a matching name field), and coordinates,
 * times and the phone number are all kept as text.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * The shop's settings.
 */
public class ShopSettingBean {

    private String address;
    private String area;
    private String areaName;
    private String city;
    private String cityName;
    private String description;
    private String endTime;
    private String flag;
    /**
     * Latitude and longitude are strings, so a caller must parse them before using them on a map
     * or for a distance, and must handle null or text that is not a number.
     */
    private String lat;
    private String lng;
    private String logoPhoto;
    private String mobilePhone;
    private String province;
    private String provinceName;
    private String shopName;
    /**
     * This is null unless something fills it, and getShopPhotos hands out this same list, so a
     * caller's changes to it show up here.
     */
    private List<String> shopPhotos;
    private String startTime;
    private String wxQrCodePhoto;
    private String zfbqrCodePhoto;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFlag() {
        return flag;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogoPhoto() {
        return logoPhoto;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getShopName() {
        return shopName;
    }

    public List<String> getShopPhotos() {
        return shopPhotos;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getWxQrCodePhoto() {
        return wxQrCodePhoto;
    }

    public String getZfbqrCodePhoto() {
        return zfbqrCodePhoto;
    }
}
