/*
 * Carries one flat record of about twenty text values: prices and a discount, usage and expiry
 * counts, a create time, a comment, and the identifiers that link it to a shop, pack, item and
 * goods entry. Each field has a plain getter and setter that store and return the value unchanged,
 * so nothing is checked, converted or derived here. Because the class implements Serializable, an
 * instance can be written out and restored whole through Java serialization.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure; adding, removing or renaming a field makes copies serialized before the change
 * unreadable after it.
 */
public class OperateCardTimeContentListBean implements Serializable {
    /**
     * Prices and amounts here (unitPrice, originalPrice, discountMoney, flowPrice) are held as
     * text, so any arithmetic needs the caller to parse the string first and to handle null or
     * non-numeric values.
     */
    private String unitPrice;
    private String unionId;
    private String originalPrice;
    private String applyShopId;
    private String goodsId;
    private String workHours;
    private String discountMoney;
    private String flowName;//项目名称
    private String packId;
    private String itemId;//项目ID
    /**
     * Kept as a String rather than a number, so a count that was never set reads as null, not 0.
     */
    private String flowQty;//项目用次
    private String flowCode;
    private String createTime;
    private String comment;
    private String expireDate;
    private String id;
    private String shopId;
    private String expireNumber;//有效期次
    /**
     * Held as text, so checks against its codes need string equality, for example
     * "1".equals(getFlowType()), not an int comparison.
     */
    private String flowType;//0 项目 1 套餐 2 商品
    private String flowPrice;

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getApplyShopId() {
        return applyShopId;
    }

    public void setApplyShopId(String applyShopId) {
        this.applyShopId = applyShopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getFlowQty() {
        return flowQty;
    }

    public void setFlowQty(String flowQty) {
        this.flowQty = flowQty;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getExpireNumber() {
        return expireNumber;
    }

    public void setExpireNumber(String expireNumber) {
        this.expireNumber = expireNumber;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getFlowPrice() {
        return flowPrice;
    }

    public void setFlowPrice(String flowPrice) {
        this.flowPrice = flowPrice;
    }
}
