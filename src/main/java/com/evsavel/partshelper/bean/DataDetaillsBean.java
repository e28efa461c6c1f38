/*
 * Represents one page of per-customer detail rows: total and page sizes plus a list of ItemsBean
 * entries. Each entry holds a customer id and name, creation time, phone, image url, shop id, a
 * money amount and two usage counts. The class only stores and returns these values.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class DataDetaillsBean {

    private int TotalSize;
    private int pageSize;

    /**
     * Null until setItems runs; TotalSize is set separately and is not computed from this list.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {
        private int __row_number__;
        private String CustomerID;
        /**
         * Creation time is kept as a String and is not parsed here.
         */
        private String CustomerCreateTime;
        /**
         * realMoney, alreadyLed and useNumber begin with a lowercase letter here, while
         * CustomerVoucherBean uses AlreadyLed and UseNumber; the getter names match, but any
         * lookup by exact field name sees different spellings.
         */
        private double realMoney;
        private int alreadyLed;
        private String CustomerName;
        private String ShopID;
        private String MobilePhone;
        private String HeadImgurl;
        /**
         * Primitive counts and money default to 0, so an absent value cannot be distinguished from
         * zero.
         */
        private int useNumber;

        public int getUseNumber() {
            return useNumber;
        }

        public void setUseNumber(int useNumber) {
            this.useNumber = useNumber;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getCustomerCreateTime() {
            return CustomerCreateTime;
        }

        public void setCustomerCreateTime(String CustomerCreateTime) {
            this.CustomerCreateTime = CustomerCreateTime;
        }

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        public void setHeadImgurl(String HeadImgurl) {
            this.HeadImgurl = HeadImgurl;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public int getAlreadyLed() {
            return alreadyLed;
        }

        public void setAlreadyLed(int alreadyLed) {
            this.alreadyLed = alreadyLed;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }
    }
}
