/*
 * Models one page of repair work orders: paging counts, an optional summary block of counts, and a
 * list of order items. Each item carries customer, vehicle, money and state fields, with money and
 * times held as strings and states as ints; nothing here converts or checks them. Only the item
 * class is Serializable, so items can be serialized without their page. One item getter passes its
 * value through a helper, and each boolean flag has two getters, so what a caller reads can differ
 * from a plain field read.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class OperateWorkOrderRepairListBean {
    /**
     * May be null when no summary was set; otherwise its int counts read as 0 when absent.
     */
    private AdditionalBean additional;
    private int pageSize;
    /**
     * TotalSize and Items are capitalized, while their accessors imply the properties totalSize
     * and items. Binding by field and binding by accessor therefore use different keys, so
     * renaming either side can change what gets filled.
     */
    private int TotalSize;
    /**
     * Null until setItems is called, so code iterating the page must handle that case.
     */
    private List<ItemsBean> Items;

    public AdditionalBean getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    /**
     * A plain int set from outside; nothing here derives it from Items.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    /**
     * Replaces the stored count as given; it is not compared with the size of Items.
     */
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
     * The primitive fields (SheetState, PayState, SheetType, the booleans and __row_number__)
     * default to 0 or false, so a missing value cannot be told apart from a real zero or false.
     * The String fields default to null instead.
     */
    public static class ItemsBean implements Serializable{
        /**
         * AmountMoney, DiscountMoney, RecvedMoney and CardMoneyT are kept as text, so any
         * arithmetic on them means parsing by the caller.
         */
        private String AmountMoney;
        private String BizTag;
        private String CarID;
        private String CustomerID;
        /**
         * ID and id are two separate fields. getID reads ID, which has no setter here, while getId
         * and setId use id, so setting one never changes the other.
         */
        private String ID;
        private String MobilePhone;
        private String ManagerName;
        private int SheetState;
        private String id;
        private boolean IsCheck;
        private String CustomerName;
        private String Comment;
        private String PlateNumber;
        private String PickName;
        private String PickTime;
        private String DiscountMoney;
        private String BillDate;
        private String CarModel;
        private int PayState;
        private String LastPayTime;
        private boolean IsDelete;
        /**
         * pickQty is a String rather than a number. It starts lowercase, unlike its neighbours, so
         * its field name and its accessor-derived name are the same.
         */
        private String pickQty;
        private int SheetType;
        private String VIN;
        private String RecvedMoney;
        private boolean IsFinished;
        private String BrandLogo;
        /**
         * state has a getter but no setter, so it changes only when the field is written directly.
         */
        private String state;
        private boolean IsWorker;
        private String   WorkName;
        private String  CardMoneyT;
        private String EstimatedDeliveryTime;
        private String code;
        private int __row_number__;

        public String getState() {
            return state;
        }

        /**
         * isWorker and isIsWorker both read IsWorker, and IsCheck, IsDelete and IsFinished are
         * paired the same way. A change to any of these fields shows through both getters.
         */
        public boolean isWorker() {
            return IsWorker;
        }

        public String getID() {
            return ID;
        }

        public boolean isCheck() {
            return IsCheck;
        }

        public boolean isDelete() {
            return IsDelete;
        }

        public boolean isFinished() {
            return IsFinished;
        }

        public boolean isIsWorker() {
            return IsWorker;
        }

        public void setIsWorker(boolean IsWorker) {
            this.IsWorker = IsWorker;
        }

        public String getEstimatedDeliveryTime() {
            // Unlike the other getters, this returns the field after StringUtils.getNullOrString
            // rather than raw, so the result can differ from what setEstimatedDeliveryTime stored.
            return StringUtils.getNullOrString(EstimatedDeliveryTime);
        }

        public void setEstimatedDeliveryTime(String EstimatedDeliveryTime) {
            this.EstimatedDeliveryTime = EstimatedDeliveryTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getManagerName() {
            return ManagerName;
        }

        public void setManagerName(String ManagerName) {
            this.ManagerName = ManagerName;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String bizTag) {
            BizTag = bizTag;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

        public int getSheetState() {
            return SheetState;
        }

        public void setSheetState(int sheetState) {
            SheetState = sheetState;
        }

        public String getCarID() {
            return CarID;
        }

        public void setCarID(String carID) {
            CarID = carID;
        }

        public String getAmountMoney() {
            return AmountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            AmountMoney = amountMoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCheck() {
            return IsCheck;
        }

        public void setIsCheck(boolean isCheck) {
            IsCheck = isCheck;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getPickQty() {
            return pickQty;
        }

        public void setPickQty(String pickQty) {
            this.pickQty = pickQty;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            PlateNumber = plateNumber;
        }

        public String getPickName() {
            return PickName;
        }

        public void setPickName(String pickName) {
            PickName = pickName;
        }

        public String getPickTime() {
            return PickTime;
        }

        public void setPickTime(String pickTime) {
            PickTime = pickTime;
        }

        public String getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            DiscountMoney = discountMoney;
        }

        public String getBillDate() {
            return BillDate;
        }

        public void setBillDate(String billDate) {
            BillDate = billDate;
        }

        public String getCarModel() {
            return CarModel;
        }

        public void setCarModel(String carModel) {
            CarModel = carModel;
        }

        public int getPayState() {
            return PayState;
        }

        public void setPayState(int payState) {
            PayState = payState;
        }

        public String getLastPayTime() {
            return LastPayTime;
        }

        public void setLastPayTime(String LastPayTime) {
            this.LastPayTime = LastPayTime;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean isDelete) {
            IsDelete = isDelete;
        }

        public int getSheetType() {
            return SheetType;
        }

        public void setSheetType(int sheetType) {
            SheetType = sheetType;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getRecvedMoney() {
            return RecvedMoney;
        }

        public void setRecvedMoney(String RecvedMoney) {
            this.RecvedMoney = RecvedMoney;
        }

        public boolean isIsFinished() {
            return IsFinished;
        }

        public void setIsFinished(boolean IsFinished) {
            this.IsFinished = IsFinished;
        }

        public String getBrandLogo() {
            return BrandLogo;
        }

        public void setBrandLogo(String BrandLogo) {
            this.BrandLogo = BrandLogo;
        }

        public String getWorkName() {
            return WorkName;
        }

        public void setWorkName(String WorkName) {
            this.WorkName = WorkName;
        }

        public String getCardMoneyT() {
            return CardMoneyT;
        }

        public void setCardMoneyT(String CardMoneyT) {
            this.CardMoneyT = CardMoneyT;
        }
    }

    /**
     * Summary counts for the page: ints that read as 0 when absent, plus the String summarStateID,
     * which nothing here compares with the counts.
     */
    public static class AdditionalBean {
        /**
         * total is stored separately from the other counters, and nothing here checks that they
         * add up to it.
         */
        private int total;
        private String summarStateID;
        private int waitwork;
        private int working;
        private int checked;
        private int finish;
        private int checkout;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getSummarStateID() {
            return summarStateID;
        }

        public void setSummarStateID(String summarStateID) {
            this.summarStateID = summarStateID;
        }

        public int getWaitwork() {
            return waitwork;
        }

        public void setWaitwork(int waitwork) {
            this.waitwork = waitwork;
        }

        public int getWorking() {
            return working;
        }

        public void setWorking(int working) {
            this.working = working;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getCheckout() {
            return checkout;
        }

        public void setCheckout(int checkout) {
            this.checkout = checkout;
        }
    }
}
