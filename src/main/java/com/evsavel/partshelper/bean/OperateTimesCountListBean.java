/*
 * Plain data holder for one record of counted purchases, prices and expiry details: it stores
 * values passed to its setters and returns them unchanged from its getters, with no logic linking
 * one field to another. No method depends on another, so calls can come in any order. Text and ID
 * fields start as null and numeric fields start as 0 until a setter runs, and nothing here checks,
 * parses or converts a value.
 */
package com.evsavel.partshelper.bean;

public class OperateTimesCountListBean {

    /**
     * Most fields begin with an upper-case letter while their accessors use camel case, so code
     * that reads fields by name through reflection sees a spelling that differs from the getter
     * and setter names.
     */
    private String LastTime;
    private int Type;
    private String CardID;
    private String ExpireTime;
    /**
     * Prices and money amounts are int, so they hold whole numbers only; a price that is never set
     * reads as 0 and looks the same as a price of zero.
     */
    private int FlowPrice;
    private int WorkHours;
    private String FlowName;
    private String Comment;
    private String FlowCode;
    private String ID;
    /**
     * Times are kept as raw String values; this class does not parse or check their format, so
     * comparing two of them compares text, not dates.
     */
    private String CreateTime;
    private int FlowType;
    private int UnitPrice;
    private String UnionID;
    private String BizID;
    private int DiscountMoney;
    private String ItemID;
    /**
     * TotalQty and AmountQty are independent: nothing here keeps one no greater than the other or
     * updates either when the other changes.
     */
    private int TotalQty;
    private String CustomerID;
    /**
     * ExpireTimes, ExpireTime, ExpireNumber and the int expiration are four separate fields;
     * setting one leaves the others untouched.
     */
    private String ExpireTimes;
    private String BizCode;
    private String GoodsID;
    private String PackID;
    private String FlowID;
    private String PackName;
    private String ShopName;
    /**
     * Unlike most fields, expiration and applyShopName begin in lower case, so name-based field
     * lookup treats these two differently from the rest.
     */
    private int expiration;
    private String applyShopName;
    private String ApplyShopID;
    private String ExpireNumber;
    private String BuyShopID;
    private int AmountQty;
    private int OriginalPrice;

    public int getTotalQty() {
        return TotalQty;
    }

    /**
     * Setters store the value exactly as given, with no range check, so negative quantities or
     * prices are accepted as they are.
     */
    public void setTotalQty(int totalQty) {
        this.TotalQty = totalQty;
    }

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.OriginalPrice = originalPrice;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        this.ShopName = shopName;
    }

    public String getExpireNumber() {
        return ExpireNumber;
    }

    public void setExpireNumber(String expireNumber) {
        this.ExpireNumber = expireNumber;
    }

    public String getExpireTimes() {
        return ExpireTimes;
    }

    public void setExpireTimes(String expireTimes) {
        this.ExpireTimes = expireTimes;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        this.CustomerID = customerID;
    }

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String flowCode) {
        this.FlowCode = flowCode;
    }

    public String getID() {
        return ID;
    }

    /**
     * The parameter ID has the same name as the field, so the this qualifier is needed; without it
     * the value would be assigned to the parameter and the field would keep its old value.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String packID) {
        this.PackID = packID;
    }

    public String getBizID() {
        return BizID;
    }

    public void setBizID(String bizID) {
        this.BizID = bizID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        this.GoodsID = goodsID;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        this.BizCode = bizCode;
    }

    public int getAmountQty() {
        return AmountQty;
    }

    public void setAmountQty(int amountQty) {
        this.AmountQty = amountQty;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        this.Comment = comment;
    }

    public String getBuyShopID() {
        return BuyShopID;
    }

    public void setBuyShopID(String buyShopID) {
        this.BuyShopID = buyShopID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String unionID) {
        this.UnionID = unionID;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        this.CardID = cardID;
    }

    public int getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(int discountMoney) {
        this.DiscountMoney = discountMoney;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        this.ItemID = itemID;
    }

    public int getFlowPrice() {
        return FlowPrice;
    }

    public void setFlowPrice(int flowPrice) {
        this.FlowPrice = flowPrice;
    }

    public String getApplyShopName() {
        return applyShopName;
    }

    public void setApplyShopName(String applyShopName) {
        this.applyShopName = applyShopName;
    }

    public String getFlowID() {
        return FlowID;
    }

    public void setFlowID(String flowID) {
        this.FlowID = flowID;
    }

    public int getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.UnitPrice = unitPrice;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(int workHours) {
        this.WorkHours = workHours;
    }

    public String getFlowName() {
        return FlowName;
    }

    public void setFlowName(String flowName) {
        this.FlowName = flowName;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        this.PackName = packName;
    }

    public int getFlowType() {
        return FlowType;
    }

    /**
     * The parameter FlowType hides the field of the same name, so dropping this would make the
     * assignment a no-op on the object.
     */
    public void setFlowType(int FlowType) {
        this.FlowType = FlowType;
    }

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public String getApplyShopID() {
        return ApplyShopID;
    }

    public void setApplyShopID(String applyShopID) {
        // The assignment needs no this qualifier because Java names are case-sensitive, so the
        // parameter applyShopID and the field ApplyShopID are different names.
        ApplyShopID = applyShopID;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        this.ExpireTime = expireTime;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        // As in setApplyShopID, the parameter lastTime differs in case from the field LastTime, so
        // the plain assignment writes the field.
        LastTime = lastTime;
    }
}
