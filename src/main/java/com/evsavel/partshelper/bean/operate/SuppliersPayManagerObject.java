/*
 * Holds one page of supplier payment records as a list of SuppliersPayManagerItemObject rows plus
 * a TotalSize string. Each row carries money, refund, used-money and total amounts, payee, shop,
 * supplier and contact details, all as strings. Callers can set and read the row list, but
 * TotalSize and every row field are only readable, because this class declares no setter for them.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

/**
 * 应付款管理对象
 */
public class SuppliersPayManagerObject {

    /**
     * Stays null until setItems is called or the field is filled from outside. getItems returns
     * this same list reference, so a caller that changes the returned list changes this object's
     * rows.
     */
    private ArrayList<SuppliersPayManagerItemObject> Items;
    private String TotalSize;

    public void setItems(ArrayList<SuppliersPayManagerItemObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<SuppliersPayManagerItemObject> getItems() {
        return Items;
    }

    /**
     * Declared as a non-static inner class, so each row instance is bound to an enclosing
     * SuppliersPayManagerObject and cannot be created without one.
     */
    public class SuppliersPayManagerItemObject {
        private String Money;
        private String __row_number__;
        private String Code;
        private String PayeeTime;
        private String ShopName;
        private String RefundMoney;
        private String PayeeName;
        private String Comment;
        private String UsedMoney;
        private String MobilePhone;
        private String ID;
        private String SaleName;
        private String Contactor;
        private String SupplierName;
        private String ShopID;
        private String TotalMoney;

        public String getComment() {
            return Comment;
        }

        public String getPayeeTime() {
            return PayeeTime;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getRefundMoney() {
            return RefundMoney;
        }

        public String get__row_number__() {
            return __row_number__;
        }

        public String getPayeeName() {
            return PayeeName;
        }

        public String getUsedMoney() {
            return UsedMoney;
        }

        public String getCode() {
            return Code;
        }

        /**
         * Unlike the other row getters, the phone number here and the contactor below go through
         * StringUtils.getNullOrString instead of being returned raw.
         */
        public String getMobilePhone() {

            return StringUtils.getNullOrString(MobilePhone);

        }

        public String getSaleName() {
            return SaleName;
        }

        public String getMoney() {
            return Money;
        }

        public String getContactor() {
            return StringUtils.getNullOrString(Contactor);
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public String getID() {
            return ID;
        }

        public String getShopID() {
            return ShopID;
        }
    }
}
