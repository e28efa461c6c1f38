/*
 * Represents one page of customer rows: total and page sizes plus a list of ItemsBean entries
 * holding row number, id, phone, name, image url, store count and money amount. Each property is a
 * plain field with a getter and setter and no validation.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class CustomerManageBean {

    private int TotalSize;
    private int pageSize;

    /**
     * Stays null until setItems is called, so callers iterating getItems must handle null.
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
        private String ID;
        private String MobilePhone;
        private String CustomerName;
        private int storeCount;
        private String HeadImgurl;
        /**
         * RealMoney is a primitive double and storeCount an int, so rows lacking them report 0.
         */
        private double RealMoney;

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        /**
         * Parameter and field share the name HeadImgurl here, so this. is required to write the
         * field.
         */
        public void setHeadImgurl(String HeadImgurl) {
            this.HeadImgurl = HeadImgurl;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public void setStoreCount(int storeCount) {
            this.storeCount = storeCount;
        }

        public double getRealMoney() {
            return RealMoney;
        }

        public void setRealMoney(double RealMoney) {
            this.RealMoney = RealMoney;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }
    }
}
