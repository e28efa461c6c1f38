/*
 * Represents one page of voucher records: total and page sizes plus a list of ItemsBean entries.
 * Each entry stores a voucher's id, shop id, creation time, amounts, usage and issue counts,
 * validity text, scope code, delete flag and circulation count. The class keeps these values as
 * given and computes none of them, so counts such as Surplus, AlreadyLed and Circulation are not
 * checked against each other.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class CustomerVoucherBean {

    private int TotalSize;
    private int pageSize;

    private List<ItemsBean> Items;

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

    public static class ItemsBean {
        private int __row_number__;
        private String ID;
        private String ShopID;
        private String CreateTime;
        private int UseNumber;
        private double Money;
        /**
         * Money and MoneyWhere are both doubles set independently; an unset value reads as 0.0.
         */
        private double MoneyWhere;
        private int Surplus;
        private int AlreadyLed;
        /**
         * The validity period is kept as a String, so it is not parsed or compared as a date here.
         */
        private String UserValidityPeriod;
        /**
         * ScopeOfUse is an int code; this class assigns no meaning to its values.
         */
        private int ScopeOfUse;
        private boolean IsDelete;
        private int Circulation;

        public int getUseNumber() {
            return UseNumber;
        }

        /**
         * Parameter useNumber differs in case from field UseNumber, which is what lets the
         * assignment without this. reach the field.
         */
        public void setUseNumber(int useNumber) {
            UseNumber = useNumber;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getMoneyWhere() {
            return MoneyWhere;
        }

        public void setMoneyWhere(double MoneyWhere) {
            this.MoneyWhere = MoneyWhere;
        }

        public int getAlreadyLed() {
            return AlreadyLed;
        }

        public void setAlreadyLed(int AlreadyLed) {
            this.AlreadyLed = AlreadyLed;
        }

        public int getSurplus() {
            return Surplus;
        }

        public void setSurplus(int Surplus) {
            this.Surplus = Surplus;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public String getUserValidityPeriod() {
            return UserValidityPeriod;
        }

        public void setUserValidityPeriod(String UserValidityPeriod) {
            this.UserValidityPeriod = UserValidityPeriod;
        }

        /**
         * Because the field is named IsDelete, the JavaBeans getter becomes isIsDelete, which bean
         * introspection maps to a property named isDelete; renaming either the field or this
         * method changes that property name.
         */
        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public int getScopeOfUse() {
            return ScopeOfUse;
        }

        public void setScopeOfUse(int ScopeOfUse) {
            this.ScopeOfUse = ScopeOfUse;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getCirculation() {
            return Circulation;
        }

        public void setCirculation(int Circulation) {
            this.Circulation = Circulation;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }
    }
}
