/*
 * Holds a sorted item list together with four count fields, as a plain holder whose getters return
 * exactly what the setters stored. Unlike the other project beans, neither this class nor its
 * nested ItemlistBean implements Serializable. Instances therefore cannot be written with Java
 * serialization or passed where a Serializable value is required. Each list entry is an
 * ItemlistBean carrying one item's fields.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class ProjectManagementSortBean {
    /**
     * The four counts are independent ints, and no relation to the length of itemlist is enforced.
     */
    private int featureSize;
    private int hotSize;
    private int memberSize;
    private int newSize;
    /**
     * Null until setItemlist is called. The setter keeps the caller's list reference, so changes
     * to that list show through getItemlist().
     */
    private List<ItemlistBean> itemlist;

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

    public List<ItemlistBean> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ItemlistBean> itemlist) {
        this.itemlist = itemlist;
    }

    /**
     * A static nested class, so entries can be created without an outer ProjectManagementSortBean
     * instance.
     */
    public static class ItemlistBean {

        private String shopId;
        /**
         * sortId is a String here, so ordering by it compares text unless callers parse it; as
         * text, "10" sorts before "9".
         */
        private String sortId;
        private String typeId;
        private String createTime;
        /**
         * price, setMealPrice and membershipPrice are separate doubles, nothing here chooses
         * between them, and each setter stores whatever value it is given.
         */
        private double price;
        private int serviceDuration;
        private String name;
        private int browsingVolume;
        private String id;
        private double setMealPrice;
        private String describe;
        private double membershipPrice;
        private String limitedNumberOfPurchases;
        private int state;
        /**
         * soldCount is an int, but score and numberOfComments are Strings, so only soldCount can
         * be compared numerically without parsing.
         */
        private int soldCount;//销量
        private String score;//平均评分
        private String numberOfComments;//评论数量
        private String photoPath;//项目条目图片
        /**
         * setMealTotal is a double here, while ItemsBean and ProjectManagementDetailsBean hold it
         * as an int. Copying from this bean into those needs an explicit cast that drops any
         * fraction; for example, 3.7 becomes 3.
         */
        private double setMealTotal;//套餐项目总块

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getApplicableModels() {
            return applicableModels;
        }

        public void setApplicableModels(String applicableModels) {
            this.applicableModels = applicableModels;
        }

        /**
         * Declared between methods, which has no effect on behavior, and like every reference
         * field it is null until its setter runs.
         */
        private String applicableModels;

        public int getRecommendedLocation() {
            return recommendedLocation;
        }

        public void setRecommendedLocation(int recommendedLocation) {
            this.recommendedLocation = recommendedLocation;
        }

        /**
         * Reads 0 until set, which cannot be told apart from an explicitly stored 0.
         */
        private int recommendedLocation;

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public double getSetMealTotal() {
            return setMealTotal;
        }

        public void setSetMealTotal(double setMealTotal) {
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

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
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
    }
}
