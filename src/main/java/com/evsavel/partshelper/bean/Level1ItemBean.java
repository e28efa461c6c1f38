/*
 * Carries one claimed discount card row as plain fields with paired getters and setters. The
 * fields cover card identity, type, prices, quantities, shop and expiry, and a fixed item type
 * lets a multi-type list adapter choose this row's layout. Nothing here computes or checks a
 * value: whatever fills the bean decides every field, and the one piece of logic is the constant
 * type.
 */
package com.evsavel.partshelper.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 已领优惠卡item
 */
public class Level1ItemBean implements MultiItemEntity {
    /**
     * Money, counts and IDs in this class are kept as Strings, so a screen that sums or compares
     * them has to parse each one first and handle null for any field that was never set.
     */
    private String amount;//折后金额或者是商品总数量
    private String DiscountNumber;//抵扣数量，金额，次数
    private String OriginalPrice;//原价

    private String saleManName;//销售人员名字
    private String GCommone;//商品备注
    private String AmountQty;//数量或者折后金额
    private String IComment;//优惠卡备注
    private String TotalQty;//总数量或者是可用几次

    private String ShopName;//可用店铺哪里

    private String BizTag;//面值
    private String totalMoney;//剩余面值
    private String CardDetailID;//卡明细ID
    private String DiscountMoney;//折扣
    private String ItemID;
    private String FlowPrice;//单张已购价格
    private String WorkerName;//已购时间
    private String FlowCode;//优惠卡编号
    private String UnitPrice;//原价
    private String WorkHours;//已购工时
    private String FlowName;//优惠卡名字
    private String PackName;//套餐名称
    /**
     * Being an int, a bean whose type was never set reads 0, which is none of the listed codes, so
     * code branching on it falls outside every listed case.
     */
    private int FlowType;//1商品，2工时  3金额  5折扣   9套餐
    private String ApplyShopID;//可用门店哪里添加的
    private String ExpireTime;//过期时间
    private String PackID;
    private String GoodsID;//商品ID（商品可用为次）
    private String saleQty;
    /**
     * Reads 0 when never set, which the field's own code table treats as not expired, so a missing
     * value shows the card as still usable.
     */
    private int isexpire;//1=已过期，0=未过期

    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscountNumber() {
        return DiscountNumber;
    }

    public void setDiscountNumber(String discountNumber) {
        DiscountNumber = discountNumber;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    /**
     * Returns the raw int despite the is-prefix, so test it against 1 for expired rather than as a
     * flag; values other than 0 and 1 pass through unchanged.
     */
    public int isIsexpire() {
        return isexpire;
    }

    public void setIsexpire(int isexpire) {
        this.isexpire = isexpire;
    }

    public String getSaleManName() {
        return saleManName;
    }

    public void setSaleManName(String saleManName) {
        this.saleManName = saleManName;
    }

    public String getGCommone() {
        return GCommone;
    }

    public void setGCommone(String GCommone) {
        this.GCommone = GCommone;
    }

    public String getAmountQty() {
        return AmountQty;
    }

    public void setAmountQty(String amountQty) {
        AmountQty = amountQty;
    }

    public String getIComment() {
        return IComment;
    }

    public void setIComment(String iComment) {
        IComment = iComment;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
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

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCardDetailID() {
        return CardDetailID;
    }

    public void setCardDetailID(String cardDetailID) {
        CardDetailID = cardDetailID;
    }

    public String getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        DiscountMoney = discountMoney;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getFlowPrice() {
        return FlowPrice;
    }

    public void setFlowPrice(String flowPrice) {
        FlowPrice = flowPrice;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String flowCode) {
        FlowCode = flowCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(String workHours) {
        WorkHours = workHours;
    }

    public String getFlowName() {
        return FlowName;
    }

    public void setFlowName(String flowName) {
        FlowName = flowName;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public int getFlowType() {
        return FlowType;
    }

    public void setFlowType(int flowType) {
        FlowType = flowType;
    }

    public String getApplyShopID() {
        return ApplyShopID;
    }

    public void setApplyShopID(String applyShopID) {
        ApplyShopID = applyShopID;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String packID) {
        PackID = packID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    /**
     * Returns 1 for every instance regardless of FlowType or expiry; the adapter picks the row
     * layout from this number alone, so other entity types sharing a list need different values to
     * get a different layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
