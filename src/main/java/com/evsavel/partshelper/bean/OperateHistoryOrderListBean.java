/*
 * Holds one page of operation-history order records: an outer object carries the page size, a
 * total count and a list of nested item records, and each item stores one order's money, identity,
 * vehicle, time and status values. Callers fill objects through the setters and read them through
 * the getters. Nearly every accessor passes its field straight through, but getTotalReceiptsMoney
 * and getCurrentMileage send the stored text through StringUtils.getNullOrStringNum first. Money,
 * mileage and time values are kept as strings; this class does no arithmetic or parsing on them.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.List;

/**
 * Paging wrapper: pageSize and TotalSize are independent plain ints, and nothing here checks them
 * against the size of Items.
 */
public class OperateHistoryOrderListBean {

    /**
     * Starts at 0 and stays 0 unless setPageSize is called; there is no validation, so negative or
     * zero values are stored as given.
     */
    private int pageSize;
    /**
     * Count of records across all pages, kept separately from Items. Its field and accessor casing
     * differs from pageSize, so each accessor name must be used exactly as written.
     */
    private int TotalSize;
    /**
     * Stays null until setItems is called, so callers that iterate it must handle null as well as
     * an empty list.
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
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * show up in this object.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Stores the caller's list reference as given; later edits to that list by the caller are
     * visible through getItems.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One order record. Fields are declared both above and below the accessors, which Java
     * resolves the same way regardless of position, so look in both places before adding or
     * renaming a field.
     */
    public static class ItemsBean {

        /**
         * Every monetary amount in this record is a String, so sums or comparisons need parsing by
         * the caller, and a null means the value was never set.
         */
        private String CheckoutMoney;
        private String CustomerID;
        private String AccountCategory;
        private String MobilePhone;
        private String GoodsDiscountMoney;
        /**
         * Stored as a raw int with no named constants here; an unset record reads 0, which callers
         * cannot tell apart from an explicit 0.
         */
        private int SheetState;
        private String LastPayeeName;
        private String CarID;
        private String AmountMoney;
        private String Integral;
        private String ID;
        /**
         * Read by two accessors, isIsCheck and isCheck, which return the same value; it defaults
         * to false when never set.
         */
        private boolean IsCheck;
        private String OperatorName;
        private String Color;
        private String UnionID;
        private String CardID;
        private String BillDate;
        private String Code;
        private String CardItemDiscountMoney;
        private String ItemDiscountMoney;
        private String FormerMileage;
        private int PayState;
        private String LastPayTime;
        private String ShopID;
        private boolean IsFinished;
        private String IntegralMoney;
        private String CardMoneyC;
        /**
         * Plain int with no checks; the accessor names get__row_number__ and set__row_number__
         * include the underscores, so renaming the field means renaming both accessors as well.
         */
        private int __row_number__;
        private String DeleteTime;

        /**
         * This class has no setter for PayDate, so through these accessors the value is always
         * null unless something else assigns the private field directly.
         */
        public String getPayDate() {
            return PayDate;
        }


        private String OperatorID;
        private String GoodsCostMoney;

        /**
         * Unlike most getters, this one returns StringUtils.getNullOrStringNum applied to the
         * field rather than the raw string. There is also no setter in this class, so a caller
         * only ever sees that helper's result for an unassigned field.
         */
        public String getTotalReceiptsMoney() {
            return StringUtils.getNullOrStringNum(TotalReceiptsMoney);
        }

        /**
         * 预计交车时间
         */
        private String EstimatedDeliveryTime;
        /**
         * 接车人类型
         */
        private boolean IsWorker;


        public String getEstimatedDeliveryTime() {
            return EstimatedDeliveryTime;
        }

        public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
            EstimatedDeliveryTime = estimatedDeliveryTime;
        }

        /**
         * Shares the IsWorker field with isWorker further down; setIsWorker updates what both of
         * them return.
         */
        public boolean isIsWorker() {
            return IsWorker;
        }

        public void setIsWorker(boolean isWorker) {
            IsWorker = isWorker;
        }

        /**
         * Paired with SongCarRenPhone; the two are set independently, so one can be filled while
         * the other is still null.
         */
        public String getSongCarRen() {
            return SongCarRen;
        }

        public void setSongCarRen(String songCarRen) {
            SongCarRen = songCarRen;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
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

        public int getSheetState() {
            return SheetState;
        }

        public void setSheetState(int SheetState) {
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

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Same result as isCheck; both read IsCheck, so only one setter, setIsCheck, is needed.
         */
        public boolean isIsCheck() {
            return IsCheck;
        }

        public void setIsCheck(boolean IsCheck) {
            this.IsCheck = IsCheck;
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

        /**
         * Returned raw, unlike getCurrentMileage, which goes through
         * StringUtils.getNullOrStringNum, so the two mileage getters can return differently
         * formatted text for the same stored input.
         */
        public String getFormerMileage() {
            return FormerMileage;
        }

        public void setFormerMileage(String FormerMileage) {
            this.FormerMileage = FormerMileage;
        }

        public int getPayState() {
            return PayState;
        }

        public void setPayState(int PayState) {
            this.PayState = PayState;
        }

        public String getLastPayTime() {
            return LastPayTime;
        }

        public void setLastPayTime(String LastPayTime) {
            this.LastPayTime = LastPayTime;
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

        public void setIsFinished(boolean IsFinished) {
            this.IsFinished = IsFinished;
        }

        public String getIntegralMoney() {
            return IntegralMoney;
        }

        public void setIntegralMoney(String IntegralMoney) {
            this.IntegralMoney = IntegralMoney;
        }

        public String getCardMoneyC() {
            return CardMoneyC;
        }

        public void setCardMoneyC(String CardMoneyC) {
            this.CardMoneyC = CardMoneyC;
        }

        public int get__row_number__() {
            return __row_number__;
        }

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

        public void setFinishedTime(String FinishedTime) {
            this.FinishedTime = FinishedTime;
        }

        public String getGoodsCostMoney() {
            return GoodsCostMoney;
        }

        public void setGoodsCostMoney(String GoodsCostMoney) {
            this.GoodsCostMoney = GoodsCostMoney;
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

        /**
         * The accessor names carry the field spelling SurchargesMoeny, so callers must use that
         * exact spelling; SurchargesCostMoeny follows the same pattern.
         */
        public String getSurchargesMoeny() {
            return SurchargesMoeny;
        }

        public void setSurchargesMoeny(String SurchargesMoeny) {
            this.SurchargesMoeny = SurchargesMoeny;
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

        public void setCardGoodsDiscountMoney(String CardGoodsDiscountMoney) {
            this.CardGoodsDiscountMoney = CardGoodsDiscountMoney;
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

        public void setDeleteOperatorName(String deleteOperatorName) {
            DeleteOperatorName = deleteOperatorName;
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

        public void setPickTime(String PickTime) {
            this.PickTime = PickTime;
        }

        /**
         * Reads go through StringUtils.getNullOrStringNum while setCurrentMileage stores the
         * argument unchanged, so the value read back need not equal the string that was set.
         */
        public String getCurrentMileage() {
            return StringUtils.getNullOrStringNum(CurrentMileage);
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

        public void setCardMoneyT(String CardMoneyT) {
            this.CardMoneyT = CardMoneyT;
        }

        public String getSurchargesCostMoeny() {
            return SurchargesCostMoeny;
        }

        public void setSurchargesCostMoeny(String SurchargesCostMoeny) {
            this.SurchargesCostMoeny = SurchargesCostMoeny;
        }

        /**
         * Same value as isDelete below; both read IsDelete, which defaults to false.
         */
        public boolean isIsDelete() {
            return IsDelete;
        }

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

        /**
         * An int like SheetState and PayState, with no range check; 0 is what an unset record
         * reports.
         */
        public int getSheetType() {
            return SheetType;
        }

        public void setSheetType(int SheetType) {
            this.SheetType = SheetType;
        }

        public String getRecvedMoney() {
            return RecvedMoney;
        }

        public void setRecvedMoney(String RecvedMoney) {
            this.RecvedMoney = RecvedMoney;
        }

        /**
         * Together with isCheck, isFinished and isDelete below, this duplicates an isIs-prefixed
         * getter, giving two names for one field. Any change to a field's meaning affects both
         * names at once.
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

        //接车人
        private String PickName;
        /**
         * Has only a getter, getPayDate, and no setter in this class.
         */
        private String PayDate;
        //客户姓名
        private String CustomerName;
        //故障描述
        private String FaultDescription;
        //附加费用
        private String SurchargesMoeny;
        //检测时间
        private String CheckTime;
        //优惠描述
        private String DiscountDescription;
        /**
         * Free-text note with no length or content rules enforced here.
         */
        private String Comment;
        //主卡优惠商品
        private String CardGoodsDiscountMoney;
        /**
         * Time values such as this one, PickTime and CheckTime are stored as unparsed strings, so
         * ordering or comparing them is left to callers.
         */
        private String CreateTime;
        //删除操作人
        private String DeleteOperatorName;
        //会员卡号
        private String CardCode;
        private String PickTime;
        //当前里程
        private String CurrentMileage;
        //剩余金额
        private String RemainderMoney;
        //优惠金额
        private String DiscountMoney;
        //送车人手机号
        private String SongCarRenPhone;
        //施工时间
        private String WorkTime;
        //车型
        private String CarModel;
        //入场金额
        private String StayInMoney;
        //主卡优惠金额
        private String CardMoneyT;
        /**
         * Cost counterpart to SurchargesMoeny, set and read independently of it; nothing keeps the
         * two consistent.
         */
        private String SurchargesCostMoeny;
        //是否删除
        private boolean IsDelete;
        //维修描述
        private String RepairDescription;
        //最后付款方式
        private String LastPayMethod;
        //工单类型
        private int SheetType;
        //实收款
        private String RecvedMoney;
        //送车人
        private String SongCarRen;
        //车牌
        private String PlateNumber;
        /**
         * BizTag, OilQuantity and ShopName each have a plain getter and setter elsewhere in this
         * class.
         */
        private String BizTag;
        private String OilQuantity;
        private String ShopName;
        /**
         * Set through setFinishedTime, independently of IsFinished, so a record can report
         * finished with a null time or the reverse.
         */
        private String FinishedTime;
        /**
         * Has no setter in this class, and its getter returns StringUtils.getNullOrStringNum of
         * this field instead of the field itself.
         */
        private String TotalReceiptsMoney;
    }
}
