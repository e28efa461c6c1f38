/*
 * Carries the header of one stock-take sheet: codes, storage, operator, audit and time fields,
 * plus shortage and profit quantities and amounts, all as strings. InventoryDetailObject holds it
 * as its header, and both classes are Serializable, so the pair can be serialized together. There
 * are no setters, so every field keeps null unless written directly.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * 库存盘点详情
 */
public class InventoryDetailInfoObject implements Serializable {
    /**
     * The double-underscore name is kept as is, which makes its accessor get__row_number__.
     */
    private String __row_number__;
    private String comment;
    private String operatorName;
    private String createTime;
    private String unionID;
    private String auditName;
    private String operatorID;
    private String shortMoney;
    private String storageID;
    private String code;
    private String inventoryState;
    private String storageName;
    private String shortQty;
    private String auditTime;
    private String profitQty;
    private String id;
    private String stockTakeTime;
    private String profitMoney;
    private String shopID;

    public String getComment() {
        return comment;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getOperatorID() {
        return operatorID;
    }

    /**
     * Both money getters pass the raw value through StringUtils.getNullOrStringNum instead of
     * returning it directly. The quantity getters, such as getShortQty and getProfitQty, return
     * their fields untouched.
     */
    public String getShortMoney() {
        return StringUtils.getNullOrStringNum(shortMoney);
    }

    public String getStorageID() {
        return storageID;
    }

    public String getCode() {
        return code;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getShortQty() {
        return shortQty;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getProfitQty() {
        return profitQty;
    }

    public String getId() {
        return id;
    }

    public String getStockTakeTime() {
        return stockTakeTime;
    }

    /**
     * Normalised through the same helper as getShortMoney.
     */
    public String getProfitMoney() {
        return StringUtils.getNullOrStringNum(profitMoney);
    }

    public String getShopID() {
        return shopID;
    }
}
