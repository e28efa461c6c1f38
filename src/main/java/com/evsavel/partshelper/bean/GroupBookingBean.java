/*
 * Models a serializable page of group booking listings: a page size, a total count and a list of
 * items. Each item bundles one listing's schedule as time strings, its person, sold and browsing
 * counts, and its close state. It also holds its two prices and a red-envelope amount. Both the
 * outer class and ItemsBean implement Serializable, so Java serialization can write the whole page
 * as one object graph.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBookingBean implements Serializable {

    private int pageSize;
    private int TotalSize;
    /**
     * Items stays null until setItems runs, and nothing in this class ties the number of entries
     * to TotalSize.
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

    /**
     * Must stay Serializable because the outer class is serialized with this list inside it. Java
     * serialization throws NotSerializableException for any list element that does not implement
     * the interface.
     */
    public static class ItemsBean implements Serializable {
        private int __row_number__;
        /**
         * All times are kept as unparsed strings, so ordering or comparing StartTime, EndTime and
         * CloseTime needs parsing by the caller.
         */
        private String EndTime;
        private int PersonCount;
        private String CreateTime;
        private int SoldCount;
        private String StartTime;
        private int start;
        /**
         * IsClose is a boolean field with a capitalised name, which is why its accessors are
         * isIsClose and setIsClose rather than isClose.
         */
        private boolean IsClose;
        private String ItemID;
        private String Name;
        private String PhotoPath;
        /**
         * Price and itemPrice are two independent doubles; neither is derived from the other here,
         * so each must be set on its own.
         */
        private double Price;
        private String CloseTime;
        private double itemPrice;
        private String ID;
        private String ShopID;
        private int BrowsingVolume;
        /**
         * Declared as a double here, while the field of the same name in
         * GroupDetailsBean.GroupItemBean is an int. Copying from this one into that one needs a
         * cast that drops the fraction; for example, 2.5 becomes 2.
         */
        private double RedEnvelopesMoney;

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getPersonCount() {
            return PersonCount;
        }

        public void setPersonCount(int PersonCount) {
            this.PersonCount = PersonCount;
        }

        public double getRedEnvelopesMoney() {
            return RedEnvelopesMoney;
        }

        /**
         * The parameter and the field differ only in case, so the bare assignment writes the
         * field.
         */
        public void setRedEnvelopesMoney(double redEnvelopesMoney) {
            RedEnvelopesMoney = redEnvelopesMoney;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getSoldCount() {
            return SoldCount;
        }

        public void setSoldCount(int SoldCount) {
            this.SoldCount = SoldCount;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public boolean isIsClose() {
            return IsClose;
        }

        public void setIsClose(boolean IsClose) {
            this.IsClose = IsClose;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String ItemID) {
            this.ItemID = ItemID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public int getBrowsingVolume() {
            return BrowsingVolume;
        }

        public void setBrowsingVolume(int BrowsingVolume) {
            this.BrowsingVolume = BrowsingVolume;
        }
    }
}
