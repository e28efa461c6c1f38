/*
 * Models one page of selectable items: an id and item count, paging numbers, and a list of
 * ItemsBean entries, each carrying a name, photo path, prices, counts and a row number. The outer
 * and nested classes both implement Serializable, so an instance and its list can be written
 * through Java serialization. That also requires the runtime List implementation to be
 * serializable. Nothing here computes or checks values; each field is only stored and returned.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

public class ChoseProjectBean implements Serializable{

    private String id;
    /**
     * itemCount is a String while the paging sizes are ints, so comparing it with getPageSize or
     * getTotalSize needs parsing first; it is null until setItemCount runs.
     */
    private String itemCount;
    private int pageSize;
    private int TotalSize;

    /**
     * Null until setItems is called; the setter stores the given list reference, so later changes
     * to that list show through getItems.
     */
    private List<ItemsBean> Items;

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getItemCount() {
        return itemCount;
    }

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
     * Static nested class, so entries can be created without an outer ChoseProjectBean instance;
     * it is Serializable on its own because Java serialization of the outer list needs each
     * element to be serializable.
     */
    public static class ItemsBean implements Serializable{

        /**
         * Starts at 1 for instances made by the constructor, while every other numeric field here
         * starts at 0.
         */
        private int count = 1;
        private String Name;
        private String PhotoPath;
        private int SetMealTotal;
        private double MembershipPrice;
        private int BrowsingVolume;
        private int setup;
        private int RecommendedLocation;
        private int __row_number__;
        private int SoldCount;
        private double SetMealPrice;
        private String ID;
        private double Price;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getMembershipPrice() {
            return MembershipPrice;
        }

        /**
         * The parameter is in lower camel case and the field is capitalised, which is what lets
         * the bare assignment reach the field; giving the parameter the field's exact name would
         * turn it into a self-assignment.
         */
        public void setMembershipPrice(double membershipPrice) {
            MembershipPrice = membershipPrice;
        }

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

        public void setName(String name) {
            Name = name;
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
    }
}
