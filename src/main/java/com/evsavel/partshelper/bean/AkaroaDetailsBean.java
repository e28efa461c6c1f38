/*
 * Holds one snap-up detail made of four parts: the item on sale, the shop that sells it, a photo
 * list and a list of related marketing items. None of its classes has setters or a constructor
 * that takes values, so fields keep Java defaults unless filled from outside by reflection: null
 * for strings and lists, 0 for numbers. Callers read everything through the getters and must check
 * each nested bean and list for null before use.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class AkaroaDetailsBean {

    private SnapUpItemBean snapUpItem;
    private MarketingShopInfoBean marketingShopInfo;
    private List<PhotosBean> photos;
    private List<MarketingItemBean> marketingItem;

    public SnapUpItemBean getSnapUpItem() {
        return snapUpItem;
    }

    public MarketingShopInfoBean getMarketingShopInfo() {
        return marketingShopInfo;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public List<MarketingItemBean> getMarketingItem() {
        return marketingItem;
    }

    /**
     * Both prices are doubles; with no value they read 0.0, so a caller cannot tell a zero price
     * from a missing one.
     */
    public static class SnapUpItemBean {

        private String name;
        private double price;
        private double itemPrice;
        private int waitCount;
        private int browsingVolume;
        private int soldCount;
        private String describe;
        /**
         * serviceDuration is a String here, while GroupBookingProjectDetailsBean keeps its
         * serviceDuration as an int, so the two values are not interchangeable.
         */
        private String serviceDuration;
        private String applicableModels;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public int getWaitCount() {
            return waitCount;
        }

        public int getBrowsingVolume() {
            return browsingVolume;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public String getDescribe() {
            return describe;
        }

        public String getServiceDuration() {
            return serviceDuration;
        }

        public String getApplicableModels() {
            return applicableModels;
        }
    }

    /**
     * Has the same field set as GroupBookingProjectDetailsBean.MarketingShopInfoBean but is a
     * separate type, so one cannot be passed where the other is expected.
     */
    public static class MarketingShopInfoBean {

        private String shopName;
        private String photoPath;
        /**
         * follow is an int, not a boolean, and reads 0 when absent.
         */
        private int follow;
        private String mobilePhone;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;

        public String getShopName() {
            return shopName;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public int getFollow() {
            return follow;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class PhotosBean {

        private String photoPath;

        public String getPhotoPath() {
            return photoPath;
        }
    }

    /**
     * Declares no members of its own; every field and method comes from
     * ChoseProjectBean.ItemsBean.
     */
    public static class MarketingItemBean extends ChoseProjectBean.ItemsBean {
    }
}
