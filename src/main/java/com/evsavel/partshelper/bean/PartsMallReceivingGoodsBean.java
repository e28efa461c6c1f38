/*
 * Holds the user's delivery addresses as one list. Each address carries a contact name and phone,
 * province, city and area names with their codes, two address strings, coordinates and a default
 * flag. Only DAddress, address, mobilePhone and name have setters, so they are the only fields
 * code can change after an address is filled; the rest are read-only here.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The delivery addresses.
 */
public class PartsMallReceivingGoodsBean {

    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * One delivery address; passed back to the caller in an Intent.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Every field is a String or a boolean, both of which serialize. A whole address therefore
         * survives being written into an Intent extra and read back.
         */
        private String DAddress;
        private String address;
        private String area;
        private String areaCode;
        private String city;
        private String cityCode;
        private String id;
        /**
         * isDefault is the only non-text field. Its getter is named isIsDefault, and it reads
         * false if never assigned.
         */
        private boolean isDefault;
        /**
         * lat and lng are text, so parse them before using them as coordinates.
         */
        private String lat;
        private String lng;
        private String mobilePhone;
        private String name;
        private String province;
        private String provinceCode;

        public String getDAddress() {
            return DAddress;
        }

        public void setDAddress(String DAddress) {
            this.DAddress = DAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getId() {
            return id;
        }

        public boolean isIsDefault() {
            return isDefault;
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

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }
    }
}
