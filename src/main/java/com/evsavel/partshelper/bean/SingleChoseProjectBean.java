/*
 * Holds one page of service projects offered for single selection: pageSize and TotalSize are
 * paging numbers, and Items lists one ItemsBean per project. Each project row has three prices (a
 * standard Price, a MembershipPrice and a SetMealPrice) along with counters for views, sales and
 * set meals, a RecommendedLocation value and a photo path. No price is derived from another: each
 * holds exactly what was set, and an unset price reads 0.0.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/*
*
* 单独点选服务项目
* */
public class SingleChoseProjectBean {
    /**
     * pageSize : 0
     * Items : [{"__row_number__":1,"setup":0,"ID":"ID","SetMealTotal":0,"Name":"Name","SetMealPrice":0,"BrowsingVolume":0,"MembershipPrice":0}]
     * TotalSize : 0
     */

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

    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * Price, MembershipPrice and SetMealPrice are independent doubles, so a row with only Price
     * set to 100.0 still reports 0.0 for the other two; deciding which price to show is left to
     * the caller.
     */
    public static class ItemsBean {
        /**
         * __row_number__ : 1
         * setup : 0
         * ID : ID
         * SetMealTotal : 0
         * Name : Name
         * SetMealPrice : 0  折扣客户服务项目价格
         * BrowsingVolume : 0
         * MembershipPrice : 0  会员服务项目价格
         * RecommendedLocation	是否推荐 0/1  是/否(1 是推荐11没推荐)
         * SoldCount	卖出数量
         Price	项目服务标准价格

         */

        private int __row_number__;
        /**
         * setup is an int with no range check; the sample shows 0.
         */
        private int setup;
        private String ID;
        private int SetMealTotal;
        private String Name;
        private double SetMealPrice;
        private int BrowsingVolume;
        private double MembershipPrice;
        /**
         * RecommendedLocation is a raw int with no allowed values enforced here, and an unset
         * value reads as 0.
         */
        private int RecommendedLocation;
        private int SoldCount;
        private double Price;
        /**
         * PhotoPath is not in the sample note and is null until setPhotoPath runs.
         */
        private String PhotoPath;

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getSoldCount() {
            return SoldCount;
        }

        public void setSoldCount(int soldCount) {
            SoldCount = soldCount;
        }

        public int getRecommendedLocation() {
            return RecommendedLocation;
        }

        public void setRecommendedLocation(int recommendedLocation) {
            RecommendedLocation = recommendedLocation;
        }

        public int getSetup() {
            return setup;
        }

        public void setSetup(int setup) {
            this.setup = setup;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getSetMealTotal() {
            return SetMealTotal;
        }

        public void setSetMealTotal(int setMealTotal) {
            SetMealTotal = setMealTotal;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getSetMealPrice() {
            return SetMealPrice;
        }

        public void setSetMealPrice(double setMealPrice) {
            SetMealPrice = setMealPrice;
        }

        public int getBrowsingVolume() {
            return BrowsingVolume;
        }

        public void setBrowsingVolume(int browsingVolume) {
            BrowsingVolume = browsingVolume;
        }

        public double getMembershipPrice() {
            return MembershipPrice;
        }

        public void setMembershipPrice(double membershipPrice) {
            MembershipPrice = membershipPrice;
        }
    }
}
