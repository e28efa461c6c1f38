/*
 * Carries one repair order as a mutable record: each private field is reached only through its own
 * getter and setter pair, and nothing in the class validates, converts or derives a value, so
 * callers may fill an instance by setters and read it back by getters in any order. Money amounts,
 * times, mileages and identifiers are all kept as strings, while three state codes are ints and
 * four flags are booleans. With only the implicit no-argument constructor, a new instance starts
 * with every string null, every int 0 and every boolean false.
 */
package com.evsavel.partshelper.bean;

/**
 * Defines no equals, hashCode or toString, so two orders holding the same values still compare by
 * identity and cannot be matched by content as map keys or set members.
 */
public class OperateAddRepairOrderBean {

    private String comment;
    private String finishedTime;
    private String code;
    /**
     * Amounts such as this one are stored as text, so any arithmetic has to parse them first; a
     * null or non-numeric value reaches that parser unchanged, because the setter accepts any
     * string.
     */
    private String amountMoney;
    private String customerName;
    private String shopID;
    private String bizTag;
    private String lastPayTime;
    /**
     * Unlike the string fields this int cannot be null: an order whose state was never set reads 0
     * from getSheetState, which looks the same as an explicit 0.
     */
    private int sheetState;
    private String unionID;
    /**
     * Boolean flags start false, so an unset flag and one explicitly set to false cannot be told
     * apart by isIsFinished.
     */
    private boolean isFinished;
    private String plateNumber;
    private String color;
    private String stayInMoney;
    private String surchargesCostMoeny;
    private String recvedMoney;
    private String customerID;
    private String accountCategory;
    private boolean isWorker;
    /**
     * Times are plain strings with no format enforced here, so comparing this with createTime or
     * finishedTime requires the caller to parse both, and nothing checks that one time precedes
     * another.
     */
    private String checkTime;
    /**
     * Like sheetState, this int reads 0 until setSheetType is called.
     */
    private int sheetType;
    private String workTime;
    private String cardGoodsDiscountMoney;
    private String deleteTime;
    private String mobilePhone;
    private String cardItemDiscountMoney;
    private String songCarRen;
    private String pickTime;
    /**
     * Reads 0 until setPayState is called, so 0 also stands for a pay state that was never filled
     * in.
     */
    private int payState;
    private boolean isDelete;
    private String deleteOperatorName;
    private boolean isCheck;
    /**
     * Its name begins with a capital letter and differs from the setter's parameter name integral,
     * so searching for either name alone will not find every place the value is touched.
     */
    private String Stringegral;
    private String createTime;
    private String lastPayMethod;
    private String lastPayeeName;
    private String goodsCostMoney;
    private String operatorID;
    private String cardID;
    private String StringegralMoney;
    private String remainderMoney;
    private String carModel;
    private String repairDescription;
    private String operatorName;
    private String carID;
    private String id;
    private String itemDiscountMoney;
    private String oilQuantity;
    /**
     * Mileage readings are strings, so comparing currentMileage with formerMileage numerically
     * needs both parsed, and nothing here ensures the current reading is not below the former one.
     */
    private String currentMileage;
    private String goodsDiscountMoney;
    /**
     * No relation among the money fields is kept: setting discountMoney leaves checkoutMoney,
     * remainderMoney and the other amounts unchanged, and each holds whatever was last set on it.
     */
    private String discountMoney;
    private String checkoutMoney;
    private String cardCode;
    private String formerMileage;
    private String estimatedDeliveryTime;
    private String faultDescription;
    private String discountDescription;
    private String pickName;
    private String songCarRenPhone;
    private String surchargesMoeny;
    /**
     * cardMoneyC and cardMoneyT are independent fields with separate accessors; setting one never
     * alters the other.
     */
    private String cardMoneyC;
    private String cardMoneyT;
    private String billDate;

    /**
     * Returns null until setFaultDescription has been called, since no string field is given a
     * default.
     */
    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Stores the given reference unchanged: null, empty or malformed text is kept as is, and a
     * second call replaces the earlier value without trace, which holds for every setter here.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public void setCheckoutMoney(String checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getDeleteOperatorName() {
        return deleteOperatorName;
    }

    public void setDeleteOperatorName(String deleteOperatorName) {
        this.deleteOperatorName = deleteOperatorName;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public void setRepairDescription(String repairDescription) {
        this.repairDescription = repairDescription;
    }


    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public void setRecvedMoney(String recvedMoney) {
        this.recvedMoney = recvedMoney;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public void setCurrentMileage(String currentMileage) {
        this.currentMileage = currentMileage;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setGoodsDiscountMoney(String goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public String getSurchargesCostMoeny() {
        return surchargesCostMoeny;
    }

    public void setSurchargesCostMoeny(String surchargesCostMoeny) {
        this.surchargesCostMoeny = surchargesCostMoeny;
    }

    public String getLastPayeeName() {
        return lastPayeeName;
    }

    public void setLastPayeeName(String lastPayeeName) {
        this.lastPayeeName = lastPayeeName;
    }

    public String getCardGoodsDiscountMoney() {
        return cardGoodsDiscountMoney;
    }

    public void setCardGoodsDiscountMoney(String cardGoodsDiscountMoney) {
        this.cardGoodsDiscountMoney = cardGoodsDiscountMoney;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public String getCardItemDiscountMoney() {
        return cardItemDiscountMoney;
    }

    public void setCardItemDiscountMoney(String cardItemDiscountMoney) {
        this.cardItemDiscountMoney = cardItemDiscountMoney;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public void setOilQuantity(String oilQuantity) {
        this.oilQuantity = oilQuantity;
    }

    public String getBizTag() {
        return bizTag;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public String getCardMoneyC() {
        return cardMoneyC;
    }

    public void setCardMoneyC(String cardMoneyC) {
        this.cardMoneyC = cardMoneyC;
    }

    public String getCardMoneyT() {
        return cardMoneyT;
    }

    public void setCardMoneyT(String cardMoneyT) {
        this.cardMoneyT = cardMoneyT;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getRemainderMoney() {
        return remainderMoney;
    }

    public void setRemainderMoney(String remainderMoney) {
        this.remainderMoney = remainderMoney;
    }

    public String getLastPayMethod() {
        return lastPayMethod;
    }

    public void setLastPayMethod(String lastPayMethod) {
        this.lastPayMethod = lastPayMethod;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getGoodsCostMoney() {
        return goodsCostMoney;
    }

    public void setGoodsCostMoney(String goodsCostMoney) {
        this.goodsCostMoney = goodsCostMoney;
    }

    public String getItemDiscountMoney() {
        return itemDiscountMoney;
    }

    public void setItemDiscountMoney(String itemDiscountMoney) {
        this.itemDiscountMoney = itemDiscountMoney;
    }

    public String getFormerMileage() {
        return formerMileage;
    }

    public void setFormerMileage(String formerMileage) {
        this.formerMileage = formerMileage;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * id and code are separate strings; nothing checks that either is present or unique, and
     * setting one leaves the other as it was.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSheetState() {
        return sheetState;
    }

    public void setSheetState(int sheetState) {
        this.sheetState = sheetState;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getSurchargesMoeny() {
        return surchargesMoeny;
    }

    public void setSurchargesMoeny(String surchargesMoeny) {
        this.surchargesMoeny = surchargesMoeny;
    }

    public int getSheetType() {
        return sheetType;
    }

    public void setSheetType(int sheetType) {
        this.sheetType = sheetType;
    }

    public String getStringegral() {
        return Stringegral;
    }

    /**
     * Because the parameter is named integral rather than after the field, the assignment needs no
     * this qualifier; getStringegral returns exactly this reference.
     */
    public void setStringegral(String integral) {
        Stringegral = integral;
    }

    public String getStringegralMoney() {
        return StringegralMoney;
    }

    public void setStringegralMoney(String integralMoney) {
        StringegralMoney = integralMoney;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getAccountCategory() {
        return accountCategory;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    /**
     * Under JavaBeans naming the boolean property read by isIsWorker is isWorker, matching the
     * field name, with setIsWorker as its paired writer.
     */
    public boolean isIsWorker() {
        return isWorker;
    }

    public void setIsWorker(boolean isWorker) {
        this.isWorker = isWorker;
    }

    /**
     * Independent of finishedTime: the flag and the time are set separately, so the flag can be
     * true while the time is still null, or the reverse.
     */
    public boolean isIsFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    /**
     * Only reports the flag; setting it true neither fills nor clears deleteTime or
     * deleteOperatorName, which the caller must set on their own.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Kept apart from checkTime in the same way, so a true flag does not imply that a check time
     * was recorded.
     */
    public boolean isIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Returns null until setCreateTime has been called; no time is stamped when an instance is
     * built.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
