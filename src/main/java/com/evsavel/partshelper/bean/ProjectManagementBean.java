/*
 * Holds one page of service items plus several count fields, as a plain data holder. Nothing here
 * computes, validates or cross-checks values, so each getter returns exactly what its setter last
 * stored, or 0 or null if it was never set. The outer object carries the counts and the list, and
 * each list entry is a nested ItemsBean with its own fields. The nested class is also Serializable
 * because Java serialization of the outer object walks into every item in the list, and it fails
 * with NotSerializableException on an element whose class is not serializable.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java computes the serial version from the class shape, so
 * adding, removing or retyping a field here makes copies written before the change unreadable.
 */
public class ProjectManagementBean implements Serializable {

    /**
     * TotalSize and allSize are two separate counts with separate accessors, and setting one never
     * updates the other, so callers must fill each one they read.
     */
    private int TotalSize;
    private int allSize;//总的项目数

    public int getAllSize() {
        return allSize;
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Declared after its accessors; field order has no effect on Java behavior, and like the other
     * ints it reads 0 until setPageSize is called.
     */
    private int pageSize;
    /**
     * Starts as null, not as an empty list, so code that iterates getItems() must handle a bean
     * whose list was never set.
     */
    private List<ItemsBean> Items;

    private int featureSize;
    private int memberSize;
    private int storehouseSize;
    private int hotSize;//专属推荐
    private int newSize;//新品推荐


    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later adds or removes on
     * that list are seen through getItems(), and the reverse also holds.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public int getFeatureSize() {
        return featureSize;
    }

    public void setFeatureSize(int featureSize) {
        this.featureSize = featureSize;
    }

    public int getMemberSize() {
        return memberSize;
    }

    public void setMemberSize(int memberSize) {
        this.memberSize = memberSize;
    }

    public int getStorehouseSize() {
        return storehouseSize;
    }

    public void setStorehouseSize(int storehouseSize) {
        this.storehouseSize = storehouseSize;
    }

    public int getHotSize() {
        return hotSize;
    }

    public void setHotSize(int hotSize) {
        this.hotSize = hotSize;
    }

    public int getNewSize() {
        return newSize;
    }

    public void setNewSize(int newSize) {
        this.newSize = newSize;
    }

    /**
     * One entry of the Items list. Numeric fields default to 0 and the boolean to false until set,
     * so an unset value cannot be told apart from a real zero or false.
     */
    public static class ItemsBean implements Serializable {

        private boolean isRecommend;
        private String applicableModels;
        /**
         * The name is kept as declared, and its accessors are get__row_number__ and
         * set__row_number__, so reflection or bean tools see exactly that property name.
         */
        private int __row_number__;
        private int recommendedLocation;
        private String photoPath;
        private int setMealTotal;
        /**
         * numberOfComments and score are Strings, not numbers, so callers must parse them before
         * comparing or sorting, and a non-numeric value surfaces only at that parse.
         */
        private String numberOfComments;
        private int soldCount;
        private String score;
        private String createTime;
        /**
         * price, setMealPrice and membershipPrice are three independent doubles, and nothing here
         * picks which one applies to a buyer.
         */
        private double price;
        private int serviceDuration;
        private String name;
        private int browsingVolume;
        private String typeId;
        private String id;
        private double setMealPrice;
        private String describe;
        private double membershipPrice;
        private String limitedNumberOfPurchases;
        private int state;
        private String shopId;

        /**
         * Because the field is named isRecommend, the accessors are isRecommend() and
         * setRecommend(), so bean-style tools see a property called recommend, not isRecommend.
         */
        public boolean isRecommend() {
            return isRecommend;
        }

        public void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        public String getApplicableModels() {
            return applicableModels;
        }

        public void setApplicableModels(String applicableModels) {
            this.applicableModels = applicableModels;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public int getRecommendedLocation() {
            return recommendedLocation;
        }

        public void setRecommendedLocation(int recommendedLocation) {
            this.recommendedLocation = recommendedLocation;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public int getSetMealTotal() {
            return setMealTotal;
        }

        public void setSetMealTotal(int setMealTotal) {
            this.setMealTotal = setMealTotal;
        }

        public String getNumberOfComments() {
            return numberOfComments;
        }

        public void setNumberOfComments(String numberOfComments) {
            this.numberOfComments = numberOfComments;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getServiceDuration() {
            return serviceDuration;
        }

        public void setServiceDuration(int serviceDuration) {
            this.serviceDuration = serviceDuration;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBrowsingVolume() {
            return browsingVolume;
        }

        public void setBrowsingVolume(int browsingVolume) {
            this.browsingVolume = browsingVolume;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getSetMealPrice() {
            return setMealPrice;
        }

        public void setSetMealPrice(double setMealPrice) {
            this.setMealPrice = setMealPrice;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public double getMembershipPrice() {
            return membershipPrice;
        }

        public void setMembershipPrice(double membershipPrice) {
            this.membershipPrice = membershipPrice;
        }

        public String getLimitedNumberOfPurchases() {
            return limitedNumberOfPurchases;
        }

        public void setLimitedNumberOfPurchases(String limitedNumberOfPurchases) {
            this.limitedNumberOfPurchases = limitedNumberOfPurchases;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
