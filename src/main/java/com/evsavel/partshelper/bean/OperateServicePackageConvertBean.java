/*
 * Carries one sub-item of a service package. It holds IDs for the package, detail row, goods, item
 * and card detail, plus names, unit, brand, prices, work hours, quantities and the staff linked to
 * it. No member computes anything: each getter returns the field as stored and each setter assigns
 * its argument, so prices and quantities stay Strings that callers must parse. The class is
 * Serializable, which works for every String field but works for MatchCarModel only when the
 * object stored there is itself serializable.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * 服务类套餐
 */
public class OperateServicePackageConvertBean implements Serializable {

    /**
     * 商品编号
     */
    private String GoodsCode;
    /**
     * 单位
     */
    private String Unit;
    /**
     * 项目编号
     */
    private String FlowCode;
    /**
     * 成本价
     */
    private String CostPrice;
    /**
     * 服务套餐名称
     */
    private String ServicePackName;
    /**
     * 子项ID
     */
    private String GoodsID;

    private String BizTag;
    /**
     * 备注
     */
    private String Comment;
    /**
     * 品牌
     */
    private String brandName;
    /**
     * Spelling is stored and returned as given; no code here derives it from GoodsName or any
     * other field.
     */
    private String Spelling;
    /**
     * 项目ID
     */
    private String ItemID;
    /**
     * 金额
     */
    private String FlowPrice;
    /**
     * 子项名称
     */
    private String GoodsName;
    /**
     * 操作人员
     */
    private String WorkerName;
    /**
     * 服务套餐ID
     */
    private String ServicePackID;
    /**
     * 单价
     */
    private String UnitPrice;
    /**
     * 套餐子项ID
     */
    private String ServicePackDetailID;
    /**
     * 工时
     */
    private String WorkHours;
    /**
     * 项目名称
     */
    private String FlowName;
    /**
     * 品牌型号
     */
    private String FactoryCode;
    /**
     * DiscountPrice sits beside UnitPrice, FlowPrice and CostPrice as a separate String; none is
     * derived from another in this class, so changing one leaves the others as they were.
     */
    private String DiscountPrice;
    /**
     * 类型
     */
    private String FlowType;
    /**
     * erpID has a getter but no setter; nothing in this class assigns it, so it reads null unless
     * filled by direct field access such as reflection.
     */
    private  String  erpID ;
    private String CardDetailID;
    private String Spec;
    /**
     * qty and FlowQty are independent fields; setQty and setFlowQty each change only their own, so
     * code must read the one it means.
     */
    private String qty;
    /**
     * MatchCarModel is typed Object, so its getter gives no type information and callers must
     * cast; when the bean is serialized, a non-serializable value here makes ObjectOutputStream
     * throw NotSerializableException.
     */
    private Object MatchCarModel;
    private String ItemName;
    /**
     * saleManName and WorkerName are separate String fields, and neither accessor falls back to
     * the other when one is null.
     */
    private String saleManName;
    private String FlowQty;

    public String getErpID() {
        return erpID;
    }

    public String getFlowQty() {
        return FlowQty;
    }

    public void setFlowQty(String flowQty) {
        FlowQty = flowQty;
    }

    public String getSaleManName() {
        return saleManName;
    }

    public void setSaleManName(String saleManName) {
        this.saleManName = saleManName;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBizTag(String bizTag) {
        BizTag = bizTag;
    }


    public Object getMatchCarModel() {
        return MatchCarModel;
    }

    public void setMatchCarModel(Object matchCarModel) {
        MatchCarModel = matchCarModel;
    }

    public String getCardDetailID() {
        return CardDetailID;
    }

    public void setCardDetailID(String cardDetailID) {
        CardDetailID = cardDetailID;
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

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String flowCode) {
        FlowCode = flowCode;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public String getServicePackName() {
        return ServicePackName;
    }

    public void setServicePackName(String servicePackName) {
        ServicePackName = servicePackName;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }


    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpelling() {
        return Spelling;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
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

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public String getServicePackID() {
        return ServicePackID;
    }

    public void setServicePackID(String servicePackID) {
        ServicePackID = servicePackID;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getServicePackDetailID() {
        return ServicePackDetailID;
    }

    public void setServicePackDetailID(String servicePackDetailID) {
        ServicePackDetailID = servicePackDetailID;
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

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getFlowType() {
        return FlowType;
    }

    public void setFlowType(String flowType) {
        FlowType = flowType;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    /**
     * ItemCode is declared after its accessors; it reads null until setItemCode runs and is
     * independent of ItemID and ItemName.
     */
    private String ItemCode;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }
}
