/*
 * Carries the full detail of a single service item: its scalar fields, a list of item photos and
 * an optional share-reward record, with each nested type a plain holder like the outer one.
 * Getters return what setters stored with no checks, so reference fields stay null and numbers
 * stay 0 until they are filled. The outer class and both nested classes implement Serializable
 * because Java serialization follows shopShareRed and each photoPathForItem element. A
 * non-serializable class among them would make the whole write fail.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructors, so the implicit no-argument constructor creates an empty instance that
 * is then filled through the setters.
 */
public class ProjectManagementDetailsBean implements Serializable {

    private String typeName;
    private String applicableModels;
    private int recommendedLocation;
    private String photoPathForPoster;//海报
    private int setMealTotal;
    /**
     * Here numberOfComments is an int and score is a float, whereas
     * ProjectManagementBean.ItemsBean keeps both as Strings, so copying values between the two
     * types needs conversion.
     */
    private int numberOfComments;
    private int soldCount;
    private float score;
    private String createTime;
    private double price;
    private int serviceDuration;
    private String name;
    private int browsingVolume;
    private String typeId;
    private String id;
    /**
     * setMealPrice and membershipPrice sit beside price as separate values, and this bean never
     * derives one from another.
     */
    private double setMealPrice;//套餐价
    private String describe;
    private double membershipPrice;//会员价
    private String limitedNumberOfPurchases;
    private int state;
    private String shopId;
    /**
     * Null until set. An item with no photos may hold either null or an empty list, and the bean
     * does not normalise between the two.
     */
    private List<PhotoPathForItemBean> photoPathForItem;

    /**
     * A reference to a separate ShopShareRedBean, null when never set. isShareRed is a distinct
     * boolean and is not derived from whether this reference is null.
     */
    private ShopShareRedBean shopShareRed;
    /**
     * Named with an is prefix, so the accessors are isShareRed() and setShareRed(). isNewMember
     * follows the same pattern, and both read false until set.
     */
    private boolean isShareRed;
    private boolean isNewMember;
    private String vipCardId;
    /**
     * Like the other String fields, video is stored as given and never checked for null.
     */
    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public ShopShareRedBean getShopShareRed() {
        return shopShareRed;
    }

    public void setShopShareRed(ShopShareRedBean shopShareRed) {
        this.shopShareRed = shopShareRed;
    }

    public boolean isShareRed() {
        return isShareRed;
    }

    public void setShareRed(boolean shareRed) {
        isShareRed = shareRed;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
    }

    public String getVipCardId() {
        return vipCardId;
    }

    public void setVipCardId(String vipCardId) {
        this.vipCardId = vipCardId;
    }


    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getApplicableModels() {
        return applicableModels;
    }

    public void setApplicableModels(String applicableModels) {
        this.applicableModels = applicableModels;
    }

    public int getRecommendedLocation() {
        return recommendedLocation;
    }

    public void setRecommendedLocation(int recommendedLocation) {
        this.recommendedLocation = recommendedLocation;
    }

    public String getPhotoPathForPoster() {
        return photoPathForPoster;
    }

    public void setPhotoPathForPoster(String photoPathForPoster) {
        this.photoPathForPoster = photoPathForPoster;
    }

    public int getSetMealTotal() {
        return setMealTotal;
    }

    public void setSetMealTotal(int setMealTotal) {
        this.setMealTotal = setMealTotal;
    }

    public int getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(int numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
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

    public List<PhotoPathForItemBean> getPhotoPathForItem() {
        return photoPathForItem;
    }

    /**
     * Stores the passed list reference, not a copy, so the caller and this bean share the same
     * list.
     */
    public void setPhotoPathForItem(List<PhotoPathForItemBean> photoPathForItem) {
        this.photoPathForItem = photoPathForItem;
    }

    /**
     * Every field, including money and buyMoney, is a String, so amounts must be parsed before any
     * arithmetic, and a non-numeric value fails only at that point.
     */
    public static class ShopShareRedBean implements Serializable {
        private String buyType;
        private String buyMoney;
        private String shareType;
        private String bizType;
        private String money;

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(String buyMoney) {
            this.buyMoney = buyMoney;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * One photo record for the item. sortId is an int here, so sorting by it needs no parsing,
     * while the same-named field in ProjectManagementSortBean.ItemlistBean is a String.
     */
    public static class PhotoPathForItemBean implements Serializable {

        private String itemId;
        private String photoPath;
        private String createTime;
        private int sortId;
        private String id;
        private String shopId;
        /**
         * An int code with no constants or checks here, so any integer is accepted, and its
         * meaning lives with whatever code sets it.
         */
        private int type;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getSortId() {
            return sortId;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
