/*
 * A plain data holder for one page of records. The outer object keeps a page size, a total count
 * and a list of ItemsBean entries. Each entry is a flat set of fields read and written only
 * through getters and setters. No method computes, converts or checks anything: every setter
 * stores its argument as given, and every getter returns the stored value or reference. Most
 * amounts, quantities, mileages and times are Strings. PayState, SheetType and the row number are
 * ints, and the four flags are booleans.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class OperateHistoryProjectListBean {

    /**
     * pageSize and TotalSize are separate ints that default to 0 until set. Nothing here ties
     * either of them to the length of Items, so the three values can disagree.
     */
    private int pageSize;
    private int TotalSize;
    /**
     * Items stays null until setItems runs, so code that loops over getItems() on a fresh bean
     * must check for null first. Here a null list and an empty list are different states.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this bean's contents.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getItems(). Passing null puts the bean back in its unset state.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One entry of Items. It is a static nested class, so it can be created and filled without an
     * outer bean, and it holds no reference back to the list or page that contains it.
     */
    public static class ItemsBean {

        private String SongCarRen;
        /**
         * Amount, quantity, mileage and time fields like this one are Strings with no parsing or
         * format check. An empty or non-numeric value is kept exactly as given, and any conversion
         * to a number or date is left to the code that reads it.
         */
        private String SaleQty;
        private String BizTag;
        private String OilQuantity;
        private String CheckoutMoney;
        private String CustomerID;
        private String AccountCategory;
        private String MobilePhone;
        private String GoodsDiscountMoney;
        private String SheetState;
        private String LastPayeeName;
        private String CarID;
        private String AmountMoney;
        private String Integral;
        private String RealMoney;
        private String ID;
        /**
         * This flag has two getters, isCheck() and isIsCheck(), and both return this same field.
         * setIsCheck is its only setter, and it is false until set.
         */
        private boolean IsCheck;
        private String itemComment;
        private String OperatorName;
        private String PlateNumber;
        private String Color;
        private String UnionID;
        private String PickName;
        private String BillDate;
        private String Code;
        private String CardItemDiscountMoney;
        private String FormerMileage;
        /**
         * Unlike the String amounts around it, this is an int, so an unset value reads 0. That
         * cannot be told apart from a value explicitly set to 0.
         */
        private int PayState;
        private String LastPayTime;
        private String WorkName;
        private String DiscountPrice;
        private String SalePrice;
        private String ShopID;
        private boolean IsFinished;
        private String IntegralMoney;
        private String ItemCode;
        /**
         * An int that defaults to 0. Its accessors get__row_number__ and set__row_number__ keep
         * the field's underscores, so renaming the field means renaming both.
         */
        private int __row_number__;
        private String DeleteTime;
        private String OperatorID;
        private String GoodsCostMoney;
        private String ItemName;
        private String CustomerName;
        private String FaultDescription;
        private String CheckTime;
        private String DiscountDescription;
        private String Comment;
        private String CreateTime;
        private String DeleteOperatorName;
        private String CardCode;
        private String CurrentMileage;
        private String RemainderMoney;
        private String DiscountMoney;
        private String WorkTime;
        private String CarModel;
        private String StayInMoney;
        private String SurchargesCostMoeny;
        private boolean IsDelete;
        private String RepairDescription;
        private String LastPayMethod;
        /**
         * An int like PayState, so it reads 0 until setSheetType runs. No range is enforced on it.
         */
        private int SheetType;
        private String RecvedMoney;

        /**
         * Like IsCheck, IsFinished and IsDelete, this flag is read by two getters (isWorker and
         * isIsWorker) and written only by its setIsX setter.
         */
        private boolean IsWorker;
        private String SongCarRenPhone;
        private String SurchargesMoeny;
        private String CardMoneyT;
        private String CardMoneyC;
        private String CardID;
        private String SheetBillDate;
        private String EstimatedDeliveryTime;
        private String ItemDiscountMoney;
        private String FinishedTime;
        private String CardGoodsDiscountMoney;
        private String PickTime;

        /**
         * Each short boolean getter (isWorker, isCheck, isFinished, isDelete) reads the same field
         * as its isIsX twin. Both calls in a pair always return the same value, so either can be
         * used.
         */
        public boolean isWorker() {
            return IsWorker;
        }

        public boolean isCheck() {
            return IsCheck;
        }

        public boolean isFinished() {
            return IsFinished;
        }

        public boolean isDelete() {
            return IsDelete;
        }

        /**
         * SheetBillDate has this getter but no setter in this class. No method here can change it,
         * so it stays null unless the field is written without a setter.
         */
        public String getSheetBillDate() {
            return SheetBillDate;
        }

        public String getEstimatedDeliveryTime() {
            return EstimatedDeliveryTime;
        }

        /**
         * The assignment needs no this. prefix because the parameter name differs from the field
         * only in its first letter's case. If the parameter were renamed to EstimatedDeliveryTime,
         * this line would assign the parameter to itself and leave the field unchanged.
         */
        public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
            EstimatedDeliveryTime = estimatedDeliveryTime;
        }

        public boolean isIsWorker() {
            return IsWorker;
        }

        /**
         * Uses the same case-differing parameter pattern as setEstimatedDeliveryTime. The
         * parameter name must stay different from IsWorker, or the field is never written.
         */
        public void setIsWorker(boolean isWorker) {
            IsWorker = isWorker;
        }

        public String getSongCarRen() {
            return SongCarRen;
        }

        public void setSongCarRen(String SongCarRen) {
            this.SongCarRen = SongCarRen;
        }

        public String getSaleQty() {
            return SaleQty;
        }

        public void setSaleQty(String SaleQty) {
            this.SaleQty = SaleQty;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String BizTag) {
            this.BizTag = BizTag;
        }

        public String getOilQuantity() {
            return OilQuantity;
        }

        public void setOilQuantity(String OilQuantity) {
            this.OilQuantity = OilQuantity;
        }

        public String getCheckoutMoney() {
            return CheckoutMoney;
        }

        public void setCheckoutMoney(String CheckoutMoney) {
            this.CheckoutMoney = CheckoutMoney;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getAccountCategory() {
            return AccountCategory;
        }

        public void setAccountCategory(String AccountCategory) {
            this.AccountCategory = AccountCategory;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getGoodsDiscountMoney() {
            return GoodsDiscountMoney;
        }

        public void setGoodsDiscountMoney(String GoodsDiscountMoney) {
            this.GoodsDiscountMoney = GoodsDiscountMoney;
        }

        public String getSheetState() {
            return SheetState;
        }

        public void setSheetState(String SheetState) {
            this.SheetState = SheetState;
        }

        public String getLastPayeeName() {
            return LastPayeeName;
        }

        public void setLastPayeeName(String LastPayeeName) {
            this.LastPayeeName = LastPayeeName;
        }

        public String getCarID() {
            return CarID;
        }

        public void setCarID(String CarID) {
            this.CarID = CarID;
        }

        public String getAmountMoney() {
            return AmountMoney;
        }

        public void setAmountMoney(String AmountMoney) {
            this.AmountMoney = AmountMoney;
        }

        public String getIntegral() {
            return Integral;
        }

        public void setIntegral(String Integral) {
            this.Integral = Integral;
        }

        public String getRealMoney() {
            return RealMoney;
        }

        public void setRealMoney(String RealMoney) {
            this.RealMoney = RealMoney;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsCheck() {
            return IsCheck;
        }

        /**
         * Writes the field read by both isCheck() and isIsCheck(), so one call updates both
         * getters' results.
         */
        public void setIsCheck(boolean IsCheck) {
            this.IsCheck = IsCheck;
        }

        public String getItemComment() {
            return itemComment;
        }

        public void setItemComment(String itemComment) {
            this.itemComment = itemComment;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public void setPlateNumber(String PlateNumber) {
            this.PlateNumber = PlateNumber;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getUnionID() {
            return UnionID;
        }

        public void setUnionID(String UnionID) {
            this.UnionID = UnionID;
        }

        public String getPickName() {
            return PickName;
        }

        public void setPickName(String PickName) {
            this.PickName = PickName;
        }

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String CardID) {
            this.CardID = CardID;
        }

        public String getBillDate() {
            return BillDate;
        }

        public void setBillDate(String BillDate) {
            this.BillDate = BillDate;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getCardItemDiscountMoney() {
            return CardItemDiscountMoney;
        }

        public void setCardItemDiscountMoney(String CardItemDiscountMoney) {
            this.CardItemDiscountMoney = CardItemDiscountMoney;
        }

        public String getItemDiscountMoney() {
            return ItemDiscountMoney;
        }

        public void setItemDiscountMoney(String ItemDiscountMoney) {
            this.ItemDiscountMoney = ItemDiscountMoney;
        }

        public String getFormerMileage() {
            return FormerMileage;
        }

        public void setFormerMileage(String FormerMileage) {
            this.FormerMileage = FormerMileage;
        }

        public int getPayState() {
            return PayState;
        }

        /**
         * Stores any int, including negative numbers or values no caller expects, because no check
         * is made.
         */
        public void setPayState(int PayState) {
            this.PayState = PayState;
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

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(String DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(String SalePrice) {
            this.SalePrice = SalePrice;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public boolean isIsFinished() {
            return IsFinished;
        }

        /**
         * Writes the field behind both isFinished() and isIsFinished().
         */
        public void setIsFinished(boolean IsFinished) {
            this.IsFinished = IsFinished;
        }

        public String getIntegralMoney() {
            return IntegralMoney;
        }

        public void setIntegralMoney(String IntegralMoney) {
            this.IntegralMoney = IntegralMoney;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public String getCardMoneyC() {
            return CardMoneyC;
        }

        /**
         * The field is written without this., relying on the parameter name cardMoneyC differing
         * in case from CardMoneyC. Keep the two names distinct.
         */
        public void setCardMoneyC(String cardMoneyC) {
            CardMoneyC = cardMoneyC;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        /**
         * Stores any int without a range check; the row number is not derived from the entry's
         * position in Items.
         */
        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public String getFinishedTime() {
            return FinishedTime;
        }

        /**
         * The same case-differing assignment as setEstimatedDeliveryTime; finishedTime must not be
         * renamed to FinishedTime.
         */
        public void setFinishedTime(String finishedTime) {
            FinishedTime = finishedTime;
        }

        public String getGoodsCostMoney() {
            return GoodsCostMoney;
        }

        public void setGoodsCostMoney(String GoodsCostMoney) {
            this.GoodsCostMoney = GoodsCostMoney;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getFaultDescription() {
            return FaultDescription;
        }

        public void setFaultDescription(String FaultDescription) {
            this.FaultDescription = FaultDescription;
        }

        public String getSurchargesMoeny() {
            return SurchargesMoeny;
        }

        /**
         * Assigns SurchargesMoeny through a parameter that differs only in the case of its first
         * letter. Renaming it to match the field would turn this into a self-assignment.
         */
        public void setSurchargesMoeny(String surchargesMoeny) {
            SurchargesMoeny = surchargesMoeny;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String CheckTime) {
            this.CheckTime = CheckTime;
        }

        public String getDiscountDescription() {
            return DiscountDescription;
        }

        public void setDiscountDescription(String DiscountDescription) {
            this.DiscountDescription = DiscountDescription;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getCardGoodsDiscountMoney() {
            return CardGoodsDiscountMoney;
        }

        /**
         * Relies on cardGoodsDiscountMoney differing in case from the field, as in the other
         * setters without a this. prefix.
         */
        public void setCardGoodsDiscountMoney(String cardGoodsDiscountMoney) {
            CardGoodsDiscountMoney = cardGoodsDiscountMoney;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDeleteOperatorName() {
            return DeleteOperatorName;
        }

        public void setDeleteOperatorName(String DeleteOperatorName) {
            this.DeleteOperatorName = DeleteOperatorName;
        }

        public String getCardCode() {
            return CardCode;
        }

        public void setCardCode(String CardCode) {
            this.CardCode = CardCode;
        }

        public String getPickTime() {
            return PickTime;
        }

        /**
         * Assigns PickTime through the lower-case parameter pickTime. The field is written only
         * while the two names differ.
         */
        public void setPickTime(String pickTime) {
            PickTime = pickTime;
        }

        public String getCurrentMileage() {
            return CurrentMileage;
        }

        public void setCurrentMileage(String CurrentMileage) {
            this.CurrentMileage = CurrentMileage;
        }

        public String getRemainderMoney() {
            return RemainderMoney;
        }

        public void setRemainderMoney(String RemainderMoney) {
            this.RemainderMoney = RemainderMoney;
        }

        public String getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(String DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public String getSongCarRenPhone() {
            return SongCarRenPhone;
        }

        /**
         * Uses the same unprefixed assignment pattern. songCarRenPhone must keep a different case
         * from SongCarRenPhone.
         */
        public void setSongCarRenPhone(String songCarRenPhone) {
            SongCarRenPhone = songCarRenPhone;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }

        public String getCarModel() {
            return CarModel;
        }

        public void setCarModel(String CarModel) {
            this.CarModel = CarModel;
        }

        public String getStayInMoney() {
            return StayInMoney;
        }

        public void setStayInMoney(String StayInMoney) {
            this.StayInMoney = StayInMoney;
        }

        public String getCardMoneyT() {
            return CardMoneyT;
        }

        /**
         * The parameter cardMoneyT differs from CardMoneyT only in case, which is what makes this
         * assignment reach the field.
         */
        public void setCardMoneyT(String cardMoneyT) {
            CardMoneyT = cardMoneyT;
        }

        public String getSurchargesCostMoeny() {
            return SurchargesCostMoeny;
        }

        public void setSurchargesCostMoeny(String SurchargesCostMoeny) {
            this.SurchargesCostMoeny = SurchargesCostMoeny;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        /**
         * Writes the field behind both isDelete() and isIsDelete().
         */
        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getRepairDescription() {
            return RepairDescription;
        }

        public void setRepairDescription(String RepairDescription) {
            this.RepairDescription = RepairDescription;
        }

        public String getLastPayMethod() {
            return LastPayMethod;
        }

        public void setLastPayMethod(String LastPayMethod) {
            this.LastPayMethod = LastPayMethod;
        }

        public int getSheetType() {
            return SheetType;
        }

        /**
         * Accepts any int. Both getSheetType and getPayState return primitives, so they never
         * return null.
         */
        public void setSheetType(int SheetType) {
            this.SheetType = SheetType;
        }

        public String getRecvedMoney() {
            return RecvedMoney;
        }

        /**
         * Stores the String as given, including null or an empty value. It is the last setter of
         * ItemsBean, and like all the others it does no validation.
         */
        public void setRecvedMoney(String RecvedMoney) {
            this.RecvedMoney = RecvedMoney;
        }
    }
}
