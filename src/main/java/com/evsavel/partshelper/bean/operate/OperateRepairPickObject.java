/*
 * Models one goods line on a repair pick list: stock location, storage, four quantities and
 * descriptive goods data. Quantities are read through StringUtils.getNullOrStringNum and text
 * through getNullOrString. Ids, code and the location list are returned as stored. Setters exist
 * only for location and its id, storage id and name, qty, pickqty and returnQty.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.List;

public class OperateRepairPickObject {

    private String id;
    private String location;
    private String Code;
    /**
     * There are four separate quantities. pickingQty has no setter, so pickqty, not pickingQty,
     * holds the value a caller enters.
     */
    private String qty;
    private String pickingQty;
    private String returnQty;
    private String pickqty;
    private String goodsID;
    private String goodsCode;
    private String goodsName;
    private String Spec;
    private String FactoryCode;
    private String unit;
    private String BrandName;
    private String saleQty;
    private String SortID;
    private String storageID;
    private String storageName;
    private String cardDetailID;
    /**
     * Reuses OperateProcureSelectGoodsBean.ItemsBean and is read-only here. location and
     * locationId are separate fields, so choosing from this list does not update them by itself.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> goodsLocations;
    private String locationId;

    public List<OperateProcureSelectGoodsBean.ItemsBean> getGoodsLocations() {
        return goodsLocations;
    }

    /**
     * Sets only the location text; locationId must be set separately through setLocationId to keep
     * the two consistent.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Unlike the other quantity getters, this returns the raw value without getNullOrStringNum, so
     * it can be null.
     */
    public String getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(String returnQty) {
        this.returnQty = returnQty;
    }

    public void setStorageID(String storageID) {
        this.storageID = storageID;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public void setPickqty(String pickqty) {
        this.pickqty = pickqty;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getSortID() {
        return SortID;
    }

    public String getStorageName() {
        return StringUtils.getNullOrString(storageName);
    }

    public String getUnit() {
        return StringUtils.getNullOrString(unit);
    }

    public String getCardDetailID() {
        return cardDetailID;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getQty() {
        return StringUtils.getNullOrStringNum(qty);
    }

    public String getPickingQty() {
        return StringUtils.getNullOrStringNum(pickingQty);
    }

    public String getPickqty() {
        return StringUtils.getNullOrStringNum(pickqty);
    }

    public String getLocation() {
        return StringUtils.getNullOrString(location);
    }

    public String getId() {
        return id;
    }

    public String getGoodsCode() {
        return StringUtils.getNullOrString(goodsCode);
    }

    public String getSaleQty() {
        return StringUtils.getNullOrStringNum(saleQty);
    }

    public String getGoodsName() {
        return StringUtils.getNullOrString(goodsName);
    }

    public String getStorageID() {
        return storageID;
    }

    public String getSpec() {
        return StringUtils.getNullOrString(Spec);
    }

    public String getFactoryCode() {
        return StringUtils.getNullOrString(FactoryCode);
    }

    public String getBrandName() {
        return StringUtils.getNullOrString(BrandName);
    }
}
