/*
 * Links a goodsId to a storage with storageId, storageName and shopName, plus a separate id; only
 * id and storageName can be set afterwards.
 */
package com.evsavel.partshelper.bean;

/**
 * A warehouse (storage) to pick from.
 */
public class OperateSelectStorageBean {

    private String goodsId;
    private String id;
    private String shopName;
    private String storageId;
    private String storageName;

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    /**
     * Changes id only; storageId is a different field and keeps its value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStorageId() {
        return storageId;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }
}
