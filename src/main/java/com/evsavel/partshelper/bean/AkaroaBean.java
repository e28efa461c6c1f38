/*
 * Serializable data holder for a paged list: a page size, a total count and a list of ItemsBean
 * entries, each with counts, prices, time strings, flags and IDs. Both classes implement
 * Serializable, so an instance and its items can be written out together, for example as an Intent
 * or Bundle extra, provided the list object itself is serializable. No method computes or checks
 * anything; every accessor reads or writes one field as stored.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

public class AkaroaBean implements Serializable {

    /**
     * Primitive fields default to 0. A TotalSize or pageSize that was never set reads as 0 and
     * cannot be told apart from a real zero.
     */
    private int TotalSize;
    private int pageSize;
    /**
     * Null until setItems is called, so callers iterating getItems must handle null as well as an
     * empty list.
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
     * Serializable on its own as well, which is what lets the Items list be serialized with the
     * outer bean.
     */
    public static class ItemsBean implements Serializable {

        /**
         * 已售件数
         */
        private int Count;
        /**
         * 取消拼团时间
         */
        private String CloseTime;
        /**
         * 拼团项目
         */
        private String Name;
        /**
         * photoPath is stored as a plain String; the class does not check or resolve it.
         */
        private String photoPath;
        /**
         * 创建时间
         */
        private String CreateTime;
        /**
         * 项目单价
         */
        private double itemPrice;
        /**
         * 是否完成拼团
         */
        private boolean IsFlag;
        //待拼团数
        private int WaitCount;
        /**
         * 拼团主表ID
         */
        private String ID;
        /**
         * Read and written only through get__row_number__ and set__row_number__, which keep the
         * name exactly as it stands.
         */
        private int __row_number__;
        /**
         * 是否已删除
         */
        private boolean IsDelete;
        /**
         * 是否已取消拼团
         */
        private boolean IsClose;
        /**
         * 拼团状态
         */
        private int state;
        /**
         * look has no logic attached here; it is an int that reads 0 when unset.
         */
        private int look;
        /**
         * 拼团成功总件数
         */
        private int BuyCount;
        /**
         * ItemID, DeleteTime and ShopID are raw Strings with no format checks, and each stays null
         * when unset.
         */
        private String ItemID;
        private String DeleteTime;
        /**
         * 展示价
         */
        private double Price;
        private String ShopID;
        /**
         * 拼团实际价格
         */
        private double realMoney;

        /**
         * isClose and isIsClose both return IsClose, and setClose and setIsClose both write it, so
         * the two pairs are interchangeable views of one field.
         */
        public boolean isClose() {
            return IsClose;
        }

        public void setClose(boolean isClose) {
            IsClose = isClose;
        }

        /**
         * Same doubling as for IsClose: isDelete, isIsDelete, setDelete and setIsDelete all act on
         * IsDelete.
         */
        public boolean isDelete() {
            return IsDelete;
        }

        public void setDelete(boolean isDelete) {
            IsDelete = isDelete;
        }

        /**
         * IsFlag, unlike IsClose and IsDelete, has only this single getter and setter pair.
         */
        public boolean isFlag() {
            return IsFlag;
        }

        public void setFlag(boolean isFlag) {
            IsFlag = isFlag;
        }

        /**
         * WaitCount is stored independently, and nothing here derives it from Count or BuyCount.
         * The three stay consistent only if callers keep them so.
         */
        public int getWaitCount() {
            return WaitCount;
        }

        public void setWaitCount(int waitCount) {
            WaitCount = waitCount;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public boolean isIsClose() {
            return IsClose;
        }

        public void setIsClose(boolean isClose) {
            IsClose = isClose;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int buyCount) {
            BuyCount = buyCount;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String itemID) {
            ItemID = itemID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Price, itemPrice and realMoney are three separate doubles; setting one leaves the other
         * two unchanged.
         */
        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String closeTime) {
            CloseTime = closeTime;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean isDelete) {
            IsDelete = isDelete;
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

        /**
         * state takes any int with no range check, and it reads 0 when unset.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String shopID) {
            ShopID = shopID;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }
    }
}
