/*
 * Holds one page of voucher-claim statistics: pageSize and TotalSize are paging numbers, and Items
 * lists one ItemsBean per claimed voucher. Each row records the voucher (VoucherID, Name, TypeID),
 * the claimant (CustomerName, CustomerPhone, CustomerCreateTime), Price, RealMoney and Count, a
 * SheetState code and a detailId for the claim record. All members are plain accessors, so the
 * state and type codes are stored but never interpreted here.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/*
*
* 统计领券
* */
public class StatisticalDataOrderBean {
    /*
  * pageSize : 0
  * Items : [{"__row_number__":1,"CustomerCreateTime":"CustomerCreateTime","Price":0,"VoucherID":"VoucherID","RealMoney":0,"CustomerName":"CustomerName","ID":"ID","Count":0,"Name":"Name"}]
  * TotalSize : 0
  */

    private int pageSize;
    private int TotalSize;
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

    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * The note lists SheetState and TypeID codes, but this class maps none of them, so a caller
     * that shows a label must translate the int or String itself.
     */
    public static class ItemsBean {
        /**
         * __row_number__ : 1
         * CustomerCreateTime : CustomerCreateTime 领取时间
         * Price : 0
         * VoucherID : VoucherID
         * RealMoney : 0
         * CustomerName : CustomerName
         * ID : ID
         * Count : 0
         * Name : Name
         * SheetState 	状态      0 已经失效  1 未使用   2已经使用
         * TypeID	   卡券类型ID      0普通、1折扣、2套餐、3储值、4快速卡券、5快速抵价券、6快速折扣券、7快速礼品券、8外部卡券
         */

        private int __row_number__;
        private String CustomerCreateTime; //领取时间
        /**
         * Price and RealMoney are separate doubles; neither is derived from the other or from
         * Count.
         */
        private double Price;
        private String VoucherID;
        private double RealMoney;
        private String CustomerName; //领券人
        private String CustomerPhone; //领券人电话
        private String ID;
        private int Count;
        private String Name;
        /**
         * SheetState is an int, so an unset state reads 0, the same value the note lists for an
         * expired voucher; this field alone cannot tell the two apart.
         */
        private int SheetState;
        /**
         * TypeID is a String even though the listed codes are numbers, so comparisons need string
         * equality, for example "2" and not 2.
         */
        private String TypeID;
        /**
         * detailId is the only camel-case field, does not appear in the sample note, and is null
         * until setDetailId is called.
         */
        private String detailId;   //卡券的领取id

        public String getDetailId(){
            return detailId;
        }

        public void setDetailId(String detailId){
            this.detailId = detailId;
        }

        public int getSheetState(){
             return SheetState;
        }

        public void setSheetState(int sheetState){
             SheetState = sheetState;
        }


        public String getCustomerPhone(){
              return  CustomerPhone;
        }

        public void  setCustomerPhone(String customerPhone){
             CustomerPhone =customerPhone;
        }

        public String getTypeID(){
            return TypeID;
        }

        public void setTypeID(String typeId){
            TypeID = typeId;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getCustomerCreateTime() {
            return CustomerCreateTime;
        }

        public void setCustomerCreateTime(String CustomerCreateTime) {
            this.CustomerCreateTime = CustomerCreateTime;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getVoucherID() {
            return VoucherID;
        }

        public void setVoucherID(String VoucherID) {
            this.VoucherID = VoucherID;
        }

        public double getRealMoney() {
            return RealMoney;
        }

        public void setRealMoney(double RealMoney) {
            this.RealMoney = RealMoney;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
