/*
 * Holds one recommended goods line to be added to an order. It carries identity and codes, unit
 * price, cost, quantity, discount figures, a selected builder, a list of candidate builders and
 * stock counts. Implementing Serializable lets an instance be written out with Java serialization.
 * Every scalar field is a String, and the class derives no value from another, so callers parse
 * and compute amounts themselves.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经营-车单-新增-智能推荐 Bean
 */

public class OperateGoodsIntellectRecommendBean implements Serializable {

    private String CategoryID;
    private String OEMCode;
    private String BizTag;
    private String MatchCarModel;
    private String GoodsCode;
    private String Unit;
    private String GoodsName;
    private String CloudID;
    private String BrandName;
    private String UnitPrice;
    private String FactoryCode;
    private String qty;
    private String ID;
    private String CostPrice;
    private String Spec;
    /**
     * The discount figures are stored as given and never applied to UnitPrice here.
     */
    private String DiscountNumber;
    /**
     * Not derived from qty and UnitPrice: with qty "2" and UnitPrice "15", amount stays null until
     * a caller sets it, for example to "30".
     */
    private String amount;
    private String discountPrice;
    private String CardDetailID;
    /**
     * builderId and builderName hold the selected builder separately from builderList. Nothing
     * links them, so a caller that picks from the list must copy both values here itself.
     */
    private String builderId;
    private String builderName;
    /**
     * Null until setBuilderList is called, and returned by reference, so changes made through the
     * getter alter this object's list.
     */
    private List<Builder> builderList;
    private String dmsQty;//分润
    private String shopQty;//数量
    private String saleQty;//可售
    private String erpID;//编号

    /**
     * dmsQty, shopQty and erpID have getters only. Within this class they stay null unless the
     * field is written directly. saleQty is the only one of the four with a setter.
     */
    public String getDmsQty() {
        return dmsQty;
    }

    public String getErpID() {
        return erpID;
    }

    public String getShopQty() {
        return shopQty;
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

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCardDetailID() {
        return CardDetailID;
    }

    public void setCardDetailID(String cardDetailID) {
        CardDetailID = cardDetailID;
    }

    public String getBuilderId() {
        return builderId;
    }

    public void setBuilderId(String builderId) {
        this.builderId = builderId;
    }

    public String getBuilderName() {
        return builderName;
    }

    public void setBuilderName(String builderName) {
        this.builderName = builderName;
    }

    public List<Builder> getBuilderList() {
        return builderList;
    }

    public void setBuilderList(List<Builder> builderList) {
        this.builderList = builderList;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    public void setOEMCode(String OEMCode) {
        this.OEMCode = OEMCode;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBizTag(String bizTag) {
        BizTag = bizTag;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public void setMatchCarModel(String matchCarModel) {
        MatchCarModel = matchCarModel;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getCloudID() {
        return CloudID;
    }

    public void setCloudID(String cloudID) {
        CloudID = cloudID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        // this.qty is needed because the parameter shadows the field.
        this.qty = qty;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // this.ID is needed for the same shadowing reason.
        this.ID = ID;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getDiscountNumber() {
        return DiscountNumber;
    }

    public void setDiscountNumber(String discountNumber) {
        DiscountNumber = discountNumber;
    }

    /**
     * A plain pair of builder ID and name used as an element of builderList. It is a separate
     * object from the outer builderId and builderName fields, so setting one never updates the
     * other.
     */
    public static class Builder{

        private String builderId;
        private String builderName;

        public String getBuilderId() {
            return builderId;
        }

        public void setBuilderId(String builderId) {
            this.builderId = builderId;
        }

        public String getBuilderName() {
            return builderName;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
        }


    }

}
