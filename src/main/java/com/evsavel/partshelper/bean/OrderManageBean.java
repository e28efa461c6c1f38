/*
 * Holds one page of online orders as a list of rows, with no total count, unlike the supplier and
 * training pages. Each row mixes text fields, including the amounts money and realMoney, with
 * three int codes: payMethod, sheetState and type. Of these codes, only type comes with a text
 * form, typeName.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * One page of online orders.
 */
public class OrderManageBean {

    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {

        /**
         * count is text, not a number, like the amounts below, so it must be parsed before any
         * arithmetic.
         */
        private String count;
        private String customerPhone;
        private String headImgurl;
        private String id;
        private String money;
        /**
         * payMethod is a bare int code whose meanings are not defined in this class. Left
         * unassigned, it reads 0.
         */
        private int payMethod;
        private String payTime;
        private String realMoney;
        private int sheetState;
        private String sheetTime;
        private int type;
        private String typeName;

        public String getCount() {
            return count;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getHeadImgurl() {
            return headImgurl;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public int getSheetState() {
            return sheetState;
        }

        public String getSheetTime() {
            return sheetTime;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
