/*
 * One page of customer records: pageSize and TotalSize describe the paging, and Items holds the
 * rows as nested ItemsBean objects. Nothing checks that the item count matches either number, and
 * Items stays null until setItems is called.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class PersonnelCustomerBean {

    private int pageSize;
    private int TotalSize;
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

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * by this bean.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {

        private int storeCount;
        /**
         * Money is kept as a double, so sums of amounts can carry binary rounding error; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double RealMoney;
        private int __row_number__;
        private String CustomerName;
        private String HeadImgurl;
        private String ID;
        private String MobilePhone;

        public String getMobilePhone() {
            return MobilePhone;
        }

        /**
         * The parameter differs from the field only by case, so the bare assignment targets the
         * field; renaming the parameter to MobilePhone would shadow the field and turn this into a
         * self-assignment.
         */
        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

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
    }
}
