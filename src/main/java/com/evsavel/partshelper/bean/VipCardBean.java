/*
 * Wraps the member cards in a list named Items with a capital I; each ItemsBean holds a card's
 * image, name, count and money amounts as strings, read-only through getters.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * The member cards on sale.
 */
public class VipCardBean {

    /**
     * The capitalised field name is kept as it is, while the getter is getItems, so the field and
     * its accessor differ in case.
     */
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {

        private String backgroundImg;
        /**
         * The money amounts are strings, so parse them before comparing or summing.
         */
        private String discountMoeny;
        private String name;
        private String realMoney;
        private String rechargeMoney;
        private String vipCount;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getDiscountMoeny() {
            return discountMoeny;
        }

        public String getName() {
            return name;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public String getVipCount() {
            return vipCount;
        }
    }
}
