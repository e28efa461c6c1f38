/*
 * Holds one page of voucher-receipt rows: a page size, a total count and a list of ItemsBean
 * entries. Each entry holds the customer's ID, name, phone and image, the voucher ID, times,
 * counts, a money amount, a receive type and the use and delete flags. Both levels only store and
 * return what their setters receive. In the inner class, two different accessor pairs reach the
 * same use field, and two reach the same delete field.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 类描述：优惠券领用记录
 */
public class VoucherReceiveBean{

    private int pageSize;
    private int TotalSize;
    /**
     * Null until setItems is called; getItems returns this same list reference without copying.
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
        private String CustomerCreateTime;
        private String CustomerName;
        /**
         * Read and written by two accessor pairs, isUse/setUse and isIsUse/setIsUse, so the
         * properties use and isUse share one value and a write through either is seen by both.
         */
        private boolean IsUse;
        private String CreateTime;
        private String VoucherID;
        /**
         * Likewise shared by isDelete/setDelete and isIsDelete/setIsDelete, giving the two
         * property names delete and isDelete over one field.
         */
        private boolean IsDelete;
        private String ID;
        private String CustomerID;
        /**
         * An int code with no values defined here, reading 0 until set.
         */
        private int ReceiveType;
        private String HeadImgurl;
        private String CustomerPhone;
        private int AlreadyLed;
        private int UseNumber;
        /**
         * A double, so amounts are held only approximately in binary and sums can show rounding
         * differences.
         */
        private double RealMoney;
        /**
         * Unlike most fields here, this one starts lowercase; its accessors are getGrantTime and
         * setGrantTime.
         */
        private String grantTime;

        public boolean isUse() {
            return IsUse;
        }

        /**
         * Writes the same field as setIsUse below, so the last call of either decides the value.
         */
        public void setUse(boolean use) {
            IsUse = use;
        }

        public boolean isDelete() {
            return IsDelete;
        }

        /**
         * Writes the same field as setIsDelete below, so the last call of either decides the
         * value.
         */
        public void setDelete(boolean delete) {
            IsDelete = delete;
        }

        public double getRealMoney() {
            return RealMoney;
        }

        public void setRealMoney(double realMoney) {
            RealMoney = realMoney;
        }

        public int getAlreadyLed() {
            return AlreadyLed;
        }

        public void setAlreadyLed(int alreadyLed) {
            AlreadyLed = alreadyLed;
        }

        public int getUseNumber() {
            return UseNumber;
        }

        public void setUseNumber(int useNumber) {
            UseNumber = useNumber;
        }

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        public void setHeadImgurl(String headImgurl) {
            HeadImgurl = headImgurl;
        }

        public String getCustomerPhone() {
            return CustomerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            CustomerPhone = customerPhone;
        }

        public String getGrantTime() {
            return grantTime;
        }

        public void setGrantTime(String grantTime) {
            this.grantTime = grantTime;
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

        public int getReceiveType() {
            return ReceiveType;
        }

        public void setReceiveType(int ReceiveType) {
            this.ReceiveType = ReceiveType;
        }

        public boolean isIsUse() {
            return IsUse;
        }

        /**
         * Second setter for IsUse, sharing the field with setUse above.
         */
        public void setIsUse(boolean IsUse) {
            this.IsUse = IsUse;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getVoucherID() {
            return VoucherID;
        }

        public void setVoucherID(String VoucherID) {
            this.VoucherID = VoucherID;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        /**
         * Second setter for IsDelete, sharing the field with setDelete above.
         */
        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }
    }
}
