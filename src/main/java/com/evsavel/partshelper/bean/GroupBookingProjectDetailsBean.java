/*
 * Holds the detail of one group-booking project: its name, new and old price, person and sales
 * counts, description, duration, applicable models, photo list, the selling shop and a list of
 * items. All nested types are read-only, and fields stay at null or 0 unless filled from outside.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class GroupBookingProjectDetailsBean {

    private String itemName;
    /**
     * Both prices are doubles that read 0.0 when absent.
     */
    private double newPrice;
    private double oldPrice;
    private int personCount;
    private int browsingVolume;
    private int soldCount;
    private String describe;
    /**
     * serviceDuration is an int here, whereas AkaroaDetailsBean.SnapUpItemBean keeps it as a
     * String.
     */
    private int serviceDuration;
    private String applicableModels;
    private List<PhotosBean> photos;
    private MarketingShopInfoBean marketingShopInfo;
    private List<ItemListBean> itemList;

    public String getItemName() {
        return itemName;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public int getPersonCount() {
        return personCount;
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

    public int getServiceDuration() {
        return serviceDuration;
    }

    public String getApplicableModels() {
        return applicableModels;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public MarketingShopInfoBean getMarketingShopInfo() {
        return marketingShopInfo;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * PhotosBean and MarketingShopInfoBean repeat the shapes of the same-named classes in
     * AkaroaDetailsBean but are separate types, so instances cannot be shared between the two
     * beans.
     */
    public static class PhotosBean {

        private String photoPath;

        public String getPhotoPath() {
            return photoPath;
        }
    }

    public static class MarketingShopInfoBean {

        private String shopName;
        private String photoPath;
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

    /**
     * Adds no members to ChoseProjectBean.ItemsBean.
     */
    public static class ItemListBean extends ChoseProjectBean.ItemsBean {
    }
}
