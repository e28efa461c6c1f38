/*
 * Describes one goods line returned from a repair pick: goods details, storage, quantities, and
 * ids linking it to a bill part detail and an inventory flow sheet row. Every field has a setter,
 * so an instance can be built in code field by field. A list of its own type lets one instance
 * also carry several return lines.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class OperateRepairPickReturnObject {

    private String GoodsID;
    private String GoodsCode;

    /**
     * These two setters sit above the remaining field declarations. Java allows members in any
     * order, so they still assign the fields declared below. The parameter names differ from the
     * capitalised field names, so no this is needed.
     */
    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public void setCode(String code) {
        Code = code;
    }

    private String StorageID;
    private String StorageName;
    private String Code;
    private String GoodsName;
    private String unit;
    private String qty;
    private String returnQty;
    /**
     * Link ids have plain getters with no normalising, so an unset id comes back as null.
     */
    private String BillPartDetailID;
    private String InventoryFlowSheetDetailID;
    private String InventoryFlowSheetID;

    private String spec;
    private String brandName;
    private String factoryCode;

    /**
     * Self-typed list, so one object can hold further return lines. getList returns the stored
     * reference, which stays null unless assigned.
     */
    private ArrayList<OperateRepairPickReturnObject> list;

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setBillPartDetailID(String billPartDetailID) {
        BillPartDetailID = billPartDetailID;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setInventoryFlowSheetID(String inventoryFlowSheetID) {
        InventoryFlowSheetID = inventoryFlowSheetID;
    }

    public void setInventoryFlowSheetDetailID(String inventoryFlowSheetDetailID) {
        InventoryFlowSheetDetailID = inventoryFlowSheetDetailID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getStorageID() {
        return StorageID;
    }

    public String getBillPartDetailID() {
        return BillPartDetailID;
    }

    public String getInventoryFlowSheetID() {
        return InventoryFlowSheetID;
    }

    public String getInventoryFlowSheetDetailID() {
        return InventoryFlowSheetDetailID;
    }

    public ArrayList<OperateRepairPickReturnObject> getList() {
        return list;
    }

    public void setList(ArrayList<OperateRepairPickReturnObject> list) {
        this.list = list;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Read through getNullOrStringNum, like qty, while setReturnQty stores whatever it receives
     * unchanged.
     */
    public String getReturnQty() {
        return StringUtils.getNullOrStringNum(returnQty);
    }

    public void setReturnQty(String returnQty) {
        this.returnQty = returnQty;
    }

    public void setStorageID(String storageID) {
        StorageID = storageID;
    }

    public void setStorageName(String storageName) {
        StorageName = storageName;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getStorageName() {
        return StringUtils.getNullOrString(StorageName);
    }

    public String getUnit() {
        return StringUtils.getNullOrString(unit);
    }

    public String getQty() {
        return StringUtils.getNullOrStringNum(qty);
    }

    public String getGoodsCode() {
        return StringUtils.getNullOrString(GoodsCode);
    }

    public String getGoodsName() {
        return StringUtils.getNullOrString(GoodsName);
    }

    public String getSpec() {
        return StringUtils.getNullOrString(spec);
    }

    public String getFactoryCode() {
        return StringUtils.getNullOrString(factoryCode);
    }

    public String getBrandName() {
        return StringUtils.getNullOrString(brandName);
    }
}
