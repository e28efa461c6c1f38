/*
 * Holds one page of results: a page size, a total count and a list of ItemsBean rows, each row
 * carrying a row number, phone, head image URL, ID and customer name. The outer object and the
 * rows are filled by their setters and read back unchanged.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 类描述：访客列表item
 */
public class VisitorAllocationBean{

    private int pageSize;
    /**
     * Nothing ties TotalSize to the number of Items, so a page can hold fewer rows than TotalSize
     * reports.
     */
    private int TotalSize;
    /**
     * Null until setItems is called; getItems returns this same list reference, so callers must
     * check for null before iterating.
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

        /**
         * A primitive int, so a row built without a value reads 0 rather than null.
         */
        private int __row_number__;
        private String MobilePhone;
        private String HeadImgurl;
        private String ID;
        private String CustomerName;

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        public void setHeadImgurl(String HeadImgurl) {
            this.HeadImgurl = HeadImgurl;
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

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
