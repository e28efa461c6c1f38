/*
 * Models one page of income records: a page size, a total count and a list of rows. Each row links
 * a sheet and a customer to a shop, with its money amounts, creation time and three integer codes
 * for source, money type and sheet type. Every money amount in a row is a String, unlike the
 * double amounts in the other beans here, so arithmetic or formatting needs parsing first.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class IncomeDetailsBean {

    /**
     * pageSize : 25
     * TotalSize : 1
     * Items :
     */

    private int pageSize;
    private int TotalSize;
    /**
     * Items stays null until setItems runs, and nothing here checks its size against pageSize or
     * TotalSize.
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
        /**
         * __row_number__ : 1
         * ShopMoney : 9
         * CreateTime : 2017-11-14 13:29:43
         * Source : 2
         * MoneyType : 2
         * RealMoney : 10
         * SheetType : 2
         */

        private int __row_number__;
        private String SheetID;
        /**
         * ShopMoney and RealMoney are Strings, so the sample's 9 and 10 arrive as text.
         * Double.parseDouble throws on null or non-numeric input, so check the value before
         * parsing it.
         */
        private String ShopMoney;
        private String CreateTime;
        private String CustomerID;
        /**
         * Source, MoneyType and SheetType are int codes with no mapping defined in this class; the
         * sample holds 2 for each of them.
         */
        private int Source;
        private String CustomerPhone;
        private int MoneyType;
        private String RealMoney;
        private int SheetType;
        private String ID;
        private String CustomerName;
        private String ShopID;
        /**
         * PayMethod, Fee and PayMoney do not appear in the sample above and are also Strings. They
         * are independent of ShopMoney and RealMoney, and no code here keeps the amounts
         * consistent with each other.
         */
        private String PayMethod ;
        // 订单全部金额
        private String Fee ;
        private String PayMoney ;


        public String getPayMethod() {
            return PayMethod;
        }

        /**
         * The parameter and the field differ only in case, so the bare assignment writes the
         * field; the same holds for setFee and setPayMoney.
         */
        public void setPayMethod(String payMethod) {
            PayMethod = payMethod;
        }

        public String getFee() {
            return Fee;
        }

        public void setFee(String fee) {
            Fee = fee;
        }

        public String getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(String payMoney) {
            PayMoney = payMoney;
        }

        /**
         * The accessor names keep the leading and trailing double underscores of the field name as
         * they are.
         */
        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getSheetID() {
            return SheetID;
        }

        public void setSheetID(String SheetID) {
            this.SheetID = SheetID;
        }

        public String getShopMoney() {
            return ShopMoney;
        }

        public void setShopMoney(String ShopMoney) {
            this.ShopMoney = ShopMoney;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public String getCustomerPhone() {
            return CustomerPhone;
        }

        public void setCustomerPhone(String CustomerPhone) {
            this.CustomerPhone = CustomerPhone;
        }

        public int getMoneyType() {
            return MoneyType;
        }

        public void setMoneyType(int MoneyType) {
            this.MoneyType = MoneyType;
        }

        public String getRealMoney() {
            return RealMoney;
        }

        public void setRealMoney(String RealMoney) {
            this.RealMoney = RealMoney;
        }

        public int getSheetType() {
            return SheetType;
        }

        public void setSheetType(int SheetType) {
            this.SheetType = SheetType;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }
    }
}
