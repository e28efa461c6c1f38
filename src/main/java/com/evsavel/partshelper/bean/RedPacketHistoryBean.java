/*
 * Holds one page of red-packet history: pageSize and TotalSize are paging numbers, and Items holds
 * one ItemsBean per campaign row. Each row mirrors the campaign summary fields, with counts, money
 * totals, residual values, a closed flag and a row number. Values are only stored and returned, no
 * field is derived from another, and unset fields keep Java defaults of 0, 0.0, false or null.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/*
*
* 历史红包
* */
public class RedPacketHistoryBean {
    /**
     * pageSize : 0
     * Items : [{"__row_number__":1,"ReceivedCount":0,"Count":0,"ID":"ID","CreateTime":"2019-01-07","TotalMoney":0}]
     * TotalSize : 0
     */

    private int pageSize;
    private int TotalSize;
    /**
     * Stays null until setItems runs, so a caller must check for null before reading rows.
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

    /**
     * One history row; __row_number__ is a position number carried with the row, 1 for the first
     * row in the sample.
     */
    public static class ItemsBean {
        /**
         * __row_number__ : 1
         * ReceivedCount : 0
         * Count : 0
         * ID : ID
         * CreateTime : 2019-01-07
         * TotalMoney : 0
         * ResidualCount	剩余几个没被领取
         *
         ReceivedMoney	已经领取了多少钱
         ResidualMoney	剩余钱数
         IsClosed	是否结束
         */


        private int __row_number__;
        private String CreateTime;
        /**
         * ResidualCount and ResidualMoney hold exactly what was set and are not computed from
         * Count minus ReceivedCount or TotalMoney minus ReceivedMoney; with Count 5 and
         * ReceivedCount 2, the residual reads 3 only if setResidualCount(3) was called.
         */
        private int ResidualCount;

        private int ReceivedCount;
        private int Count;
        private String ID;
        /**
         * StartTime and ShopID are not in the sample note and stay null until their setters are
         * called.
         */
        private String StartTime;
        private double TotalMoney;
        private double ReceivedMoney;
        private String ShopID;
        private double ResidualMoney;
        private boolean IsClosed;


        public int getResidualCount() {
            return ResidualCount;
        }

        /**
         * The parameter is lower-case and the field is capitalised, so the assignment needs no
         * this prefix; setResidualMoney follows the same pattern.
         */
        public void setResidualCount(int residualCount) {
            ResidualCount = residualCount;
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

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        /**
         * Returns false for a row whose IsClosed was never set.
         */
        public boolean isIsClosed() {
            return IsClosed;
        }

        public void setIsClosed(boolean IsClosed) {
            this.IsClosed = IsClosed;
        }

        public double getResidualMoney() {
            return ResidualMoney;
        }

        public void setResidualMoney(double residualMoney) {
            ResidualMoney = residualMoney;
        }

        public int getReceivedCount() {
            return ReceivedCount;
        }

        public void setReceivedCount(int ReceivedCount) {
            this.ReceivedCount = ReceivedCount;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public double getReceivedMoney() {
            return ReceivedMoney;
        }

        public void setReceivedMoney(double ReceivedMoney) {
            this.ReceivedMoney = ReceivedMoney;
        }
    }
}
