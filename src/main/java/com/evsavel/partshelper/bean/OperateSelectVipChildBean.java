/*
 * Stores the data of one sub-item that belongs to a member card: the package and goods it comes
 * from, expiry, quantities, prices, flow data, and flags for usability and password. Every getter
 * returns the field as held and every setter stores its argument unchanged; no value is derived or
 * checked. All fields are String, int or boolean and the class is Serializable, so Java
 * serialization can write an instance whole.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * 待开单可选会员卡子项实体类
 */

public class OperateSelectVipChildBean implements Serializable{
    /**
     * 套餐ID
     */
    private String PackID;
    /**
     * 商品ID
     */
    private String GoodsID;
    /**
     * 是否为临期
     */
    private int isexpire;
    /**
     * 类型（ 3 配件套餐  4 劵  ,5服务套餐,7，预付款 ）
     */
    private String FlowType;

    /**
     * 有效日期
     */
    private String ExpireTime;

    /**
     * 套餐名称
     */
    private String PackName;

    /**
     * 数量
     */
    private String AmountQty;

    /**
     * 总数量
     **/
    private String TotalQty;
    /**
     * 备注
     */
    private String Comment;
    /**
     * 卡子项ID
     */
    private String CardDetailID;
    /**
     * vip卡编号
     */
    private String cardID;
    /**
     * 实体id
     */
    private String ItemID;
    /**
     * 操作人员
     */
    private String WorkerName;
    /**
     * 品牌
     */
    private String BrandName;
    /**
     * BizTag is kept as given with no check of its value, so any test on it compares text, not
     * numbers.
     */
    private String BizTag;

    /**
     * UnitPrice, Spec and DiscountPrice are Strings like the other prices here, so a null or
     * non-numeric value reaches the caller unchanged and must be handled before any arithmetic.
     */
    private String UnitPrice;
    private String Spec;
    private String DiscountPrice;
    /**
     * 项目编码
     */
    private String FlowCode;

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    /**
     * FactoryCode is declared after its accessors; field order has no effect, and the accessors
     * above already read and write this field.
     */
    private  String FactoryCode;//厂商

    /**
     * 项目名称
     */
    private String FlowName;
    /**
     * 单价
     */
    private String FlowPrice;
    /**
     * 工时
     */
    private String WorkHours;
    /**
     * 折扣率
     */
    private String DiscountNumber;


    /**
     * 是否可用
     */
    private boolean canUse;
    /**
     * saleQty is the only field with an initial value: a new instance reads "0" until setSaleQty
     * replaces it, while amount and the other Strings read null. Passing null to the setter
     * removes that default.
     */
    private String saleQty = "0";


    public String getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    /**
     * isPassword is a String, so its two states are compared as text; any other value, or null
     * before the setter runs, passes through untouched.
     */
    private String isPassword;//0表示无密码，1表示有

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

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

    private String amount;

    public String getDiscountNumber() {
        return DiscountNumber;
    }

    public void setDiscountNumber(String discountNumber) {
        DiscountNumber = discountNumber;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getAmountQty() {
        return AmountQty;
    }

    public void setAmountQty(String AmountQty) {
        this.AmountQty = AmountQty;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String TotalQty) {
        this.TotalQty = TotalQty;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBizTag(String BizTag) {
        this.BizTag = BizTag;
    }


    public String getCardDetailID() {
        return CardDetailID;
    }

    public void setCardDetailID(String CardDetailID) {
        this.CardDetailID = CardDetailID;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String ItemID) {
        this.ItemID = ItemID;
    }

    public String getFlowPrice() {
        return FlowPrice;
    }

    public void setFlowPrice(String FlowPrice) {
        this.FlowPrice = FlowPrice;
    }

    /**
     * canUse is a primitive boolean and reads false until setCanUse is called.
     */
    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }


    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String WorkerName) {
        this.WorkerName = WorkerName;
    }

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String FlowCode) {
        this.FlowCode = FlowCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(String WorkHours) {
        this.WorkHours = WorkHours;
    }

    public String getFlowName() {
        return FlowName;
    }

    public void setFlowName(String FlowName) {
        this.FlowName = FlowName;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String PackName) {
        this.PackName = PackName;
    }

    /**
     * isexpire is a primitive int and reads 0 when never set.
     */
    public int getIsexpire() {
        return isexpire;
    }

    public void setIsexpire(int isexpire) {
        this.isexpire = isexpire;
    }

    /**
     * FlowType is held as a String here, while the entry beans of OperateSelectVIPBean and
     * OperateTimesCountDetailsBean hold it as an int, so copying it between them needs a parse or
     * a String conversion.
     */
    public String getFlowType() {
        return FlowType;
    }

    public void setFlowType(String FlowType) {
        this.FlowType = FlowType;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String ExpireTime) {
        this.ExpireTime = ExpireTime;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String PackID) {
        this.PackID = PackID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }
}
