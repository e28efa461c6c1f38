/*
 * Carries the full record of one stocked goods item: category names, vehicle match data, brand,
 * codes, supplier, location, stock limits, sale and purchase prices, pricing flags, cloud catalog
 * links, images and tax rate. Prices, stock figures and rates are kept as Strings and the class
 * checks none of them, so callers must parse values before comparing or adding them. Each of the
 * four boolean flags has two getters that read the same field: a plain is-form such as isDeleted
 * and an isIs-form such as isIsDeleted. The only setter for each flag is the setIs-form. Imgs,
 * OutTaxRate and CostPrice have getters but no setters here, so within this class they change only
 * if the field is written directly.
 */
package com.evsavel.partshelper.bean;

/**
 * 库存-查看商品Bean
 */

public class OperateGoodsDetailsBean {

    private String CategoryNameOne;
    private String CategoryNameTwo;
    private String MatchPlateNumber;
    private String MatchCarModel;
    private String BrandName;
    private String BrandID;
    private String SalePrice;
    /**
     * Defaults to false when never set, as do the other three boolean flags.
     */
    private boolean IsUnifiedSalePricing;
    /**
     * Stock is a String, so a figure such as "12" must be parsed before it is compared with
     * InventoryCeiling or inventoryLimit. An empty or non-numeric value would make that parse
     * fail.
     */
    private String Inventory;
    private String SkyID;
    private String Unit;
    private String CategoryID;
    private String BizTagID;
    private String BizTagName;
    private String ScanCode;
    private String OEMCode;
    private String Spec;
    private String FactoryCode;
    private String Origin;
    /**
     * Defaults to false, so a record that never sets it reads as not deleted through both
     * isDeleted and isIsDeleted.
     */
    private boolean IsDeleted;
    private String PurchasePrice;
    private boolean IsUnifiedPurchasePricing;
    private String Location;
    private String SupplierName;
    private String SupplierID;
    private String ID;
    private String GoodsName;
    private String GoodsCode;
    private boolean IsStandingGoods;
    private String InventoryCeiling;
    private String CloudID;
    private String CloudName;
    private String CloudCode;
    private String Comment;
    private String SalePriceType;
    private String SalePriceSubType;
    /**
     * The only field here whose name starts lowercase. Reflection sees it under that exact name,
     * while its accessors are getInventoryLimit and setInventoryLimit.
     */
    private String inventoryLimit;
    private String CostPrice;
    /**
     * All image data is held in one String, not a list. The class does not split or check it.
     */
    private String Imgs;
    private String OutTaxRate;

    public String getImgs() {
        return Imgs;
    }

    public String getOutTaxRate() {
        return OutTaxRate;
    }

    /**
     * Reads the same field as isIsUnifiedSalePricing. If either getter is changed to compute
     * something, the two stop agreeing.
     */
    public boolean isUnifiedSalePricing() {
        return IsUnifiedSalePricing;
    }

    /**
     * Same field as isIsDeleted; setIsDeleted is the only writer.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    /**
     * Same field as isIsUnifiedPurchasePricing; setIsUnifiedPurchasePricing is the only writer.
     */
    public boolean isUnifiedPurchasePricing() {
        return IsUnifiedPurchasePricing;
    }

    /**
     * Same field as isIsStandingGoods; setIsStandingGoods is the only writer.
     */
    public boolean isStandingGoods(){
        return IsStandingGoods;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public String getSalePriceType() {
        return SalePriceType;
    }

    public void setSalePriceType(String salePriceType) {
        SalePriceType = salePriceType;
    }

    public String getSalePriceSubType() {
        return SalePriceSubType;
    }

    public void setSalePriceSubType(String salePriceSubType) {
        SalePriceSubType = salePriceSubType;
    }

    public String getID() {
        return ID;
    }

    /**
     * The parameter shadows the field, so this.ID is required; without it the field would stay
     * null.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
    }

    /**
     * Returned exactly as stored. Unlike the list bean's sale price, no StringUtils helper is
     * applied here.
     */
    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    /**
     * The isIs-form getter that pairs with setIsUnifiedSalePricing. It returns the same value as
     * isUnifiedSalePricing.
     */
    public boolean isIsUnifiedSalePricing() {
        return IsUnifiedSalePricing;
    }

    public void setIsUnifiedSalePricing(boolean isUnifiedSalePricing) {
        IsUnifiedSalePricing = isUnifiedSalePricing;
    }

    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String inventory) {
        Inventory = inventory;
    }

    public String getSkyID() {
        return SkyID;
    }

    public void setSkyID(String skyID) {
        SkyID = skyID;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryNameOne() {
        return CategoryNameOne;
    }

    public void setCategoryNameOne(String categoryNameOne) {
        CategoryNameOne = categoryNameOne;
    }

    public String getCategoryNameTwo() {
        return CategoryNameTwo;
    }

    public void setCategoryNameTwo(String categoryNameTwo) {
        CategoryNameTwo = categoryNameTwo;
    }

    public String getBizTagID() {
        return BizTagID;
    }

    public void setBizTagID(String bizTagID) {
        BizTagID = bizTagID;
    }

    public String getBizTagName() {
        return BizTagName;
    }

    public void setBizTagName(String bizTagName) {
        BizTagName = bizTagName;
    }

    public String getScanCode() {
        return ScanCode;
    }

    public void setScanCode(String scanCode) {
        ScanCode = scanCode;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    public void setOEMCode(String OEMCode) {
        // The parameter shares the field's name, so this.OEMCode is needed for the write to reach
        // the field.
        this.OEMCode = OEMCode;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public boolean isIsUnifiedPurchasePricing() {
        return IsUnifiedPurchasePricing;
    }

    public void setIsUnifiedPurchasePricing(boolean isUnifiedPurchasePricing) {
        IsUnifiedPurchasePricing = isUnifiedPurchasePricing;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSupplierID() {
        return SupplierID;
    }

    public void setSupplierID(String supplierID) {
        SupplierID = supplierID;
    }

    public boolean isIsStandingGoods() {
        return IsStandingGoods;
    }

    /**
     * The parameter is named standingGoods, so nothing is shadowed and the plain assignment
     * reaches the field.
     */
    public void setIsStandingGoods(boolean standingGoods) {
        IsStandingGoods = standingGoods;
    }

    public String getInventoryLimit() {
        return inventoryLimit;
    }

    public void setInventoryLimit(String inventoryLimit) {
        // this.inventoryLimit is needed because the parameter has the same name as the field.
        this.inventoryLimit = inventoryLimit;
    }

    public String getInventoryCeiling() {
        return InventoryCeiling;
    }

    public void setInventoryCeiling(String inventoryCeiling) {
        InventoryCeiling = inventoryCeiling;
    }

    public String getMatchPlateNumber() {
        return MatchPlateNumber;
    }

    public void setMatchPlateNumber(String matchPlateNumber) {
        MatchPlateNumber = matchPlateNumber;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public void setMatchCarModel(String matchCarModel) {
        MatchCarModel = matchCarModel;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getCloudID() {
        return CloudID;
    }

    public void setCloudID(String cloudID) {
        CloudID = cloudID;
    }

    public String getCloudName() {
        return CloudName;
    }

    public void setCloudName(String cloudName) {
        CloudName = cloudName;
    }

    public String getCloudCode() {
        return CloudCode;
    }

    public void setCloudCode(String cloudCode) {
        CloudCode = cloudCode;
    }
}
