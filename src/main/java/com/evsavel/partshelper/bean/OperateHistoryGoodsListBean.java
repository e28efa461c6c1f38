/*
 * Models one page of stock in and out records: TotalSize and pageSize describe the paging, Items
 * holds the rows of this page, and each row is an ItemsBean with goods, vehicle, customer, payment
 * and sheet fields. Every row value except four flags is held as a String, including amounts,
 * quantities, mileage and times, so any sum or comparison needs parsing by the caller. The classes
 * only store and return values; nothing is checked, defaulted, converted or derived.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 商品出入库记录
 */
public class OperateHistoryGoodsListBean {

    /**
     * An int, so it reads 0 when never set. The class computes no page count from this and
     * pageSize; a caller does that itself.
     */
    private int TotalSize;
    /**
     * Null until setItems is called. The getter returns this same list reference, so changes made
     * through it show up in this object.
     */
    private List<ItemsBean> Items;
    /**
     * Also 0 by default; nothing here relates it to the size of Items, so the two can disagree.
     */
    private int pageSize;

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
     * Static, so a row can be built without an outer page object. Rows hold no reference back to
     * their page.
     */
    public static class ItemsBean {
        /**
         * A String like every other value here, so numeric order must come from parsing: compared
         * as text, "10" sorts before "9".
         */
        private String __row_number__;
        private String ID;
        private String ShopID;
        private String PlateNumber;
        private String Brand;
        private String CarModel;
        private String CurrentMileage;
        /**
         * Goods identity fields; all may be null when never set, and none is checked for blanks.
         */
        private String GoodsCode;
        private String GoodsName;
        private String UnionID;
        private String Spec;
        private String FactoryCode;
        private String Color;
        /**
         * Money fields are text. To add or multiply, parse them first, for example new
         * BigDecimal("12.50") times new BigDecimal("2") gives 25.00; using + on two Strings
         * instead joins them into "12.502".
         */
        private String CheckoutMoney;
        private String GoodsCostMoney;
        private String CreateTime;
        private String CustomerName;
        private String FaultDescription;
        private String Code;
        private String PickName;
        private String LastPayeeName;
        private String LastPayMethod;
        private String LastPayTime;
        private String WorkTime;
        private String AmountMoney;
        private String RecvedMoney;
        private String CheckTime;
        private String AccountCategory;
        private String EstimatedDeliveryTime;
        private String ItemDiscountMoney;
        private String SalePrice;
        /**
         * A quantity held as text, so the same parsing rule applies before any arithmetic.
         */
        private String SaleQty;
        /**
         * Has a getter but no setter, so through these accessors it can only be read, and it stays
         * null unless filled some other way.
         */
        private String SheetBillDate;
        private String StayInMoney;
        /**
         * The getter and setter repeat this spelling, so renaming means changing the field and
         * both accessors together.
         */
        private String SurchargesMoeny;
        /**
         * The only field starting in lower case; its setter assigns through this because the
         * parameter has the same name.
         */
        private String goodsComment;
        private String CustomerID;
        private String DiscountDescription;
        private String SongCarRen;
        private String SongCarRenPhone;
        private String RemainderMoney;
        private String MobilePhone;
        private String Comment;
        private String BillDate;
        private String DiscountPrice;
        private String CarID;
        private String CardID;
        private String CardCode;
        private String SheetState;
        private String DiscountMoney;
        private String IntegralMoney;
        private String RealMoney;
        private String SheetType;
        private String PayState;
        private String CardMoneyC;
        private String CardMoneyT;
        private String CardItemDiscountMoney;
        private String OilQuantity;
        private String DeleteTime;
        private String GoodsDiscountMoney;
        private String CardGoodsDiscountMoney;
        private String SurchargesCostMoeny;
        private String BizTag;
        private String Integral;
        private String DeleteOperatorName;
        private String PickTime;
        private String RelevantPerson;
        private String RepairDescription;
        private String FinishedTime;
        private String OperatorName;
        private String OperatorID;

        /**
         * The four flags are primitive booleans, so they read false when never set and cannot hold
         * a third unknown state.
         */
        private boolean IsDelete;
        private boolean IsCheck;
        private boolean IsFinished;
        private boolean IsWorker;

        /**
         * Returns the same field as isIsWorker; both getters stay in step because the only write
         * path is setIsWorker.
         */
        public boolean isWorker() {
            return IsWorker;
        }

        /**
         * Same field as isIsCheck, written only by setIsCheck.
         */
        public boolean isCheck() {
            return IsCheck;
        }

        /**
         * Same field as isIsFinished, written only by setIsFinished.
         */
        public boolean isFinished() {
            return IsFinished;
        }

        /**
         * Same field as isIsDelete, written only by setIsDelete.
         */
        public boolean isDelete() {
            return IsDelete;
        }

        public String getSheetBillDate() {
            return SheetBillDate;
        }

        public String getSpec() {
            return Spec;
        }

        /**
         * The assignment works without this only because the field starts in upper case and the
         * parameter in lower case. If the field is renamed to match the parameter, this line would
         * assign the parameter to itself and the field would stay null.
         */
        public void setSpec(String spec) {
            Spec = spec;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            FactoryCode = factoryCode;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public String getEstimatedDeliveryTime() {
            return EstimatedDeliveryTime;
        }

        public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
            EstimatedDeliveryTime = estimatedDeliveryTime;
        }

        public boolean isIsWorker() {
            return IsWorker;
        }

        public void setIsWorker(boolean isWorker) {
            IsWorker = isWorker;
        }

        public String getSongCarRen() {
            return SongCarRen;
        }

        public void setSongCarRen(String songCarRen) {
            SongCarRen = songCarRen;
        }

        public String getSaleQty() {
            return SaleQty;
        }

        public void setSaleQty(String saleQty) {
            SaleQty = saleQty;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String bizTag) {
            BizTag = bizTag;
        }

        public String getOilQuantity() {
            return OilQuantity;
        }

        public void setOilQuantity(String oilQuantity) {
            OilQuantity = oilQuantity;
        }

        public String getCheckoutMoney() {
            return CheckoutMoney;
        }

        public void setCheckoutMoney(String checkoutMoney) {
            CheckoutMoney = checkoutMoney;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getAccountCategory() {
            return AccountCategory;
        }

        public void setAccountCategory(String accountCategory) {
            AccountCategory = accountCategory;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

        public String getGoodsDiscountMoney() {
            return GoodsDiscountMoney;
        }

        public void setGoodsDiscountMoney(String goodsDiscountMoney) {
            GoodsDiscountMoney = goodsDiscountMoney;
        }

        public String getSheetState() {
            return SheetState;
        }

        public void setSheetState(String sheetState) {
            SheetState = sheetState;
        }

        public String getLastPayeeName() {
            return LastPayeeName;
        }

        public void setLastPayeeName(String lastPayeeName) {
            LastPayeeName = lastPayeeName;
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

        public String getGoodsComment() {
            return goodsComment;
        }

        public void setGoodsComment(String goodsComment) {
            this.goodsComment = goodsComment;
        }

        public String getIntegral() {
            return Integral;
        }

        public void setIntegral(String integral) {
            Integral = integral;
        }

        public String getRealMoney() {
            return RealMoney;
        }

        public void setRealMoney(String realMoney) {
            RealMoney = realMoney;
        }

        public String getID() {
            return ID;
        }

        /**
         * Here the parameter has the same name as the field, so the this prefix is required.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsCheck() {
            return IsCheck;
        }

        public void setIsCheck(boolean isCheck) {
            IsCheck = isCheck;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String operatorName) {
            OperatorName = operatorName;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            PlateNumber = plateNumber;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getUnionID() {
            return UnionID;
        }

        public void setUnionID(String unionID) {
            UnionID = unionID;
        }

        public String getPickName() {
            return PickName;
        }

        public void setPickName(String pickName) {
            PickName = pickName;
        }

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String cardID) {
            CardID = cardID;
        }

        public String getBillDate() {
            return BillDate;
        }

        public void setBillDate(String billDate) {
            BillDate = billDate;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getCardItemDiscountMoney() {
            return CardItemDiscountMoney;
        }

        public void setCardItemDiscountMoney(String cardItemDiscountMoney) {
            CardItemDiscountMoney = cardItemDiscountMoney;
        }

        public String getItemDiscountMoney() {
            return ItemDiscountMoney;
        }

        public void setItemDiscountMoney(String itemDiscountMoney) {
            ItemDiscountMoney = itemDiscountMoney;
        }

        /**
         * Reads FormerMileage, which is declared much further down the class; Java allows methods
         * to use fields declared later.
         */
        public String getFormerMileage() {
            return FormerMileage;
        }

        public void setFormerMileage(String formerMileage) {
            FormerMileage = formerMileage;
        }

        public String getPayState() {
            return PayState;
        }

        public void setPayState(String payState) {
            PayState = payState;
        }

        public String getLastPayTime() {
            return LastPayTime;
        }

        public void setLastPayTime(String lastPayTime) {
            LastPayTime = lastPayTime;
        }

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            DiscountPrice = discountPrice;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(String salePrice) {
            SalePrice = salePrice;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String shopID) {
            ShopID = shopID;
        }

        public boolean isIsFinished() {
            return IsFinished;
        }

        public void setIsFinished(boolean isFinished) {
            IsFinished = isFinished;
        }

        public String getIntegralMoney() {
            return IntegralMoney;
        }

        public void setIntegralMoney(String integralMoney) {
            IntegralMoney = integralMoney;
        }

        public String getCardMoneyC() {
            return CardMoneyC;
        }

        public void setCardMoneyC(String cardMoneyC) {
            CardMoneyC = cardMoneyC;
        }

        public String get__row_number__() {
            return __row_number__;
        }

        /**
         * The setter keeps the same underscored name so it pairs with the getter above.
         */
        public void set__row_number__(String __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String operatorID) {
            OperatorID = operatorID;
        }

        public String getFinishedTime() {
            return FinishedTime;
        }

        public void setFinishedTime(String finishedTime) {
            FinishedTime = finishedTime;
        }

        public String getGoodsCostMoney() {
            return GoodsCostMoney;
        }

        public void setGoodsCostMoney(String goodsCostMoney) {
            GoodsCostMoney = goodsCostMoney;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getFaultDescription() {
            return FaultDescription;
        }

        public void setFaultDescription(String faultDescription) {
            FaultDescription = faultDescription;
        }

        public String getSurchargesMoeny() {
            return SurchargesMoeny;
        }

        public void setSurchargesMoeny(String surchargesMoeny) {
            SurchargesMoeny = surchargesMoeny;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String checkTime) {
            CheckTime = checkTime;
        }

        public String getDiscountDescription() {
            return DiscountDescription;
        }

        public void setDiscountDescription(String discountDescription) {
            DiscountDescription = discountDescription;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getCardGoodsDiscountMoney() {
            return CardGoodsDiscountMoney;
        }

        public void setCardGoodsDiscountMoney(String cardGoodsDiscountMoney) {
            CardGoodsDiscountMoney = cardGoodsDiscountMoney;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getDeleteOperatorName() {
            return DeleteOperatorName;
        }

        public void setDeleteOperatorName(String deleteOperatorName) {
            DeleteOperatorName = deleteOperatorName;
        }

        public String getCardCode() {
            return CardCode;
        }

        public void setCardCode(String cardCode) {
            CardCode = cardCode;
        }

        public String getPickTime() {
            return PickTime;
        }

        public void setPickTime(String pickTime) {
            PickTime = pickTime;
        }

        public String getCurrentMileage() {
            return CurrentMileage;
        }

        public void setCurrentMileage(String currentMileage) {
            CurrentMileage = currentMileage;
        }

        /**
         * Stored as given; nothing here links it to AmountMoney or RecvedMoney, so any rule
         * between them is the caller's to enforce.
         */
        public String getRemainderMoney() {
            return RemainderMoney;
        }

        public void setRemainderMoney(String remainderMoney) {
            RemainderMoney = remainderMoney;
        }

        public String getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            DiscountMoney = discountMoney;
        }

        public String getSongCarRenPhone() {
            return SongCarRenPhone;
        }

        public void setSongCarRenPhone(String songCarRenPhone) {
            SongCarRenPhone = songCarRenPhone;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String workTime) {
            WorkTime = workTime;
        }

        public String getCarModel() {
            return CarModel;
        }

        public void setCarModel(String carModel) {
            CarModel = carModel;
        }

        public String getStayInMoney() {
            return StayInMoney;
        }

        public void setStayInMoney(String stayInMoney) {
            StayInMoney = stayInMoney;
        }

        public String getCardMoneyT() {
            return CardMoneyT;
        }

        public void setCardMoneyT(String cardMoneyT) {
            CardMoneyT = cardMoneyT;
        }

        public String getSurchargesCostMoeny() {
            return SurchargesCostMoeny;
        }

        public void setSurchargesCostMoeny(String surchargesCostMoeny) {
            SurchargesCostMoeny = surchargesCostMoeny;
        }

        /**
         * This and the other isIs getters return the same fields as the short is getters near the
         * top of the class.
         */
        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean isDelete) {
            IsDelete = isDelete;
        }

        /**
         * Declared after most methods, but it is an ordinary instance field like the others and
         * starts as null.
         */
        private String FormerMileage;

        public String getRepairDescription() {
            return RepairDescription;
        }

        public void setRepairDescription(String repairDescription) {
            RepairDescription = repairDescription;
        }

        public String getLastPayMethod() {
            return LastPayMethod;
        }

        public void setLastPayMethod(String lastPayMethod) {
            LastPayMethod = lastPayMethod;
        }

        /**
         * Only stored and returned; no set of allowed values is checked, so anything the caller
         * passes is kept.
         */
        public String getSheetType() {
            return SheetType;
        }

        public void setSheetType(String sheetType) {
            SheetType = sheetType;
        }

        /**
         * Received amount as text; an empty or non-numeric value makes BigDecimal or Double
         * parsing throw, so callers should check before parsing.
         */
        public String getRecvedMoney() {
            return RecvedMoney;
        }

        public void setRecvedMoney(String recvedMoney) {
            RecvedMoney = recvedMoney;
        }

        public String getRelevantPerson() {
            return RelevantPerson;
        }

        /**
         * The last setter; like every setter in this row it stores the value as is, without
         * trimming or null checks.
         */
        public void setRelevantPerson(String relevantPerson) {
            RelevantPerson = relevantPerson;
        }
    }
}
