/*
 * Holds one page of voucher rows: a page size, a total count and a list of ItemsBean entries. Each
 * entry holds counts, money amounts, validity, scope and shop fields, plus an isChecked flag
 * stored alongside them. Both levels are plain setter and getter containers. No value is computed
 * from another, so callers keep any relations between fields themselves.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class VoucherBean {

    private int pageSize;
    private int TotalSize;
    /**
     * Null until setItems is called; getItems returns this same reference without copying.
     */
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
        /**
         * Its accessors are named isIsDelete and setIsDelete, so the bean-style property name is
         * isDelete.
         */
        private boolean IsDelete;
        private String ID;
        private String CreateTime;
        /**
         * Circulation, AlreadyLed and Surplus are stored as given; nothing here computes Surplus
         * from the other two, so changing one leaves the others as they were.
         */
        private int Circulation;
        private int AlreadyLed;
        private int Surplus;
        /**
         * Money and MoneyWhere are doubles, so a value such as 0.1 is held only approximately, and
         * sums or equality checks on them can show rounding differences.
         */
        private double Money;
        /**
         * A raw string with no parsing, so any check on it is left to the caller.
         */
        private String UserValidityPeriod;
        private double MoneyWhere;
        private int ScopeOfUse;
        private String ShopID;
        private int UseNumber;

        /**
         * A flag with accessors isChecked and setChecked, giving the property name checked; no
         * other field here reads or sets it.
         */
        private boolean isChecked;

        /**
         * This accessor comes before its field, which Java allows because field order inside a
         * class does not affect access.
         */
        public int getUtilization() {
            return Utilization;
        }

        public void setUtilization(int utilization) {
            Utilization = utilization;
        }

        /**
         * A primitive int defaulting to 0, with no relation enforced to UseNumber or the counts
         * above.
         */
        private int Utilization;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getUseNumber() {
            return UseNumber;
        }

        public void setUseNumber(int UseNumber) {
            this.UseNumber = UseNumber;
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

        public void setShopID(String shopID) {
            ShopID = shopID;
        }
    }
}
