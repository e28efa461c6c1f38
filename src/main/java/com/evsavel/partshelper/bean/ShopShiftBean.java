/*
 * Wraps a list of switchable shops; each ListBean gives an id, a name, a phone number, a photo
 * path and an int marketingExpired, all read-only through getters.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * The shops the user can switch to.
 */
public class ShopShiftBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        /**
         * This is a primitive int, so it reads 0 when never filled rather than null like the
         * string fields.
         */
        private int marketingExpired;
        private String mobilePhone;
        private String photoPath;
        private String shopName;

        public String getId() {
            return id;
        }

        public int getMarketingExpired() {
            return marketingExpired;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
