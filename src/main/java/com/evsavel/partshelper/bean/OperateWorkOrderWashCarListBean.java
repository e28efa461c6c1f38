/*
 * Models one page of car-wash work orders, with the same paging shape as the sale page: page size,
 * total count and a list of items. Each item adds BrandLogo and WorkName to the sale item's
 * fields. All getters return fields unchanged, and nothing converts the money or time strings.
 * Only the item class is Serializable.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

public class OperateWorkOrderWashCarListBean {
    private int pageSize;
    /**
     * TotalSize and Items are capitalized, while their accessors imply totalSize and items.
     * Field-based and accessor-based binding therefore use different keys, so renaming either side
     * changes what gets filled.
     */
    private int TotalSize;
    /**
     * Null until setItems is called. The setter stores the reference it is given and the getter
     * hands back that same reference.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Independent of Items: nothing compares it with the list's size or with pageSize.
     */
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
     * The primitive fields (SheetState, PayState, SheetType, the booleans and __row_number__)
     * default to 0 or false, so a missing value cannot be told apart from a real zero or false.
     * String fields default to null.
     */
    public static class ItemsBean implements Serializable {
        /**
         * Money amounts are text, so any arithmetic means parsing by the caller.
         */
        private String AmountMoney;
        private String BizTag;
        private String CarID;
        private String CustomerID;
        private String MobilePhone;
        private String ManagerName;
        /**
         * SheetState, PayState and SheetType are raw ints with no constants or ranges defined
         * here.
         */
        private int SheetState;
        /**
         * id is the only identifier field; there is no separate uppercase ID.
         */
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
        /**
         * BrandLogo and WorkName follow the capitalized-field pattern, so their accessor-derived
         * property names are brandLogo and workName.
         */
        private String BrandLogo;
        private int PayState;
        private String LastPayTime;
        private String WorkName;
        private boolean IsDelete;
        private int SheetType;
        private String VIN;
        private String RecvedMoney;
        private boolean IsFinished;
        private boolean IsWorker;
        /**
         * Returned exactly as stored, so a null or empty time reaches the caller unchanged.
         */
        private String EstimatedDeliveryTime;
        private String code;
        private int __row_number__;

        /**
         * The boolean getters use the isIs prefix, so accessor-based tools see properties such as
         * isWorker and isFinished, while the fields are IsWorker and IsFinished.
         */
        public boolean isIsWorker() {
            return IsWorker;
        }

        public void setIsWorker(boolean IsWorker) {
            this.IsWorker = IsWorker;
        }

        public String getEstimatedDeliveryTime() {
            return EstimatedDeliveryTime;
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

        /**
         * The accessors keep the double underscores, so the exposed property is __row_number__,
         * the same as the field.
         */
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

        public String getBrandLogo() {
            return BrandLogo;
        }

        /**
         * The bare assignment works because the parameter is brandLogo, which differs in case from
         * the field. A parameter renamed to BrandLogo would make this line assign the parameter to
         * itself.
         */
        public void setBrandLogo(String brandLogo) {
            BrandLogo = brandLogo;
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

        public String getWorkName() {
            return WorkName;
        }

        public void setWorkName(String WorkName) {
            this.WorkName = WorkName;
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
    }
}
