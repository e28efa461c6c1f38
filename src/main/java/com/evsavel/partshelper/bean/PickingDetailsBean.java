/*
 * Holds one picking line: goods identity, storage and location, unit, sort order and several
 * quantities. Most getters return the raw field, but goodsCode, goodsName, brandName, Spec and
 * factoryCode are read through StringUtils.getNullOrString, so any null handling for those five
 * lives in that helper, not here.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

public class PickingDetailsBean {
    private String id;
    private String cardDetailID;
    private String factoryCode;
    private String goodsCode;
    private String Spec;
    private String goodsID;
    private String goodsName;
    private String storageName;
    private String storageID;
    private String brandName;
    private String unit;
    /**
     * qty, pickingQty, pickqty and saleQty are four independent doubles. Nothing here ties them
     * together or checks that one does not exceed another, and each reads 0.0 when never set.
     */
    private double qty;
    private double pickingQty;
    private double pickqty;
    private String location;
    private double saleQty;
    /**
     * SortID is an int that defaults to 0, so rows never given a sort value share that key.
     */
    private int SortID;
    private String locationId;

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public int getSortID() {
        return SortID;
    }

    /**
     * The parameter sortID differs from the field SortID only by case, so the bare assignment
     * writes the field.
     */
    public void setSortID(int sortID) {
        SortID = sortID;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCardDetailID() {
        return cardDetailID;
    }

    public void setCardDetailID(String cardDetailID) {
        this.cardDetailID = cardDetailID;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getPickingQty() {
        return pickingQty;
    }

    public void setPickingQty(double pickingQty) {
        this.pickingQty = pickingQty;
    }

    public double getPickqty() {
        return pickqty;
    }

    public void setPickqty(double pickqty) {
        this.pickqty = pickqty;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsCode() {
        return StringUtils.getNullOrString(goodsCode);
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public double getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(double saleQty) {
        this.saleQty = saleQty;
    }

    public String getGoodsName() {
        return StringUtils.getNullOrString(goodsName);
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStorageID() {
        return storageID;
    }

    public void setStorageID(String storageID) {
        this.storageID = storageID;
    }

    /**
     * brandName, Spec and factoryCode have getters but no setters, so this class never assigns
     * them; they hold a value only if it is written to the private field from outside the
     * accessors.
     */
    public String getBrandName() {
        return StringUtils.getNullOrString(brandName);
    }

    public String getSpec() {
        return StringUtils.getNullOrString(Spec);
    }

    public String getFactoryCode() {
        return StringUtils.getNullOrString(factoryCode);
    }
}
