/*
 * Describes one product on the stock warning list: codes, names, brand, fitting car model,
 * location, spec, cost, two stock limits, supplier and stock counts. All fields are read-only. The
 * three stock counts go through StringUtils.getNullOrStringNum and the supplier name through
 * StringUtils.getNullOrString; the other getters return the raw field.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

/**
 * 商品预警值
 */

public class OperateGoodsWarningListObject {

    private String inventoryCeiling;
    private String ID;
    private String GoodsCode;
    private String GoodsName;
    private String BrandName;
    private String FactoryCode;
    private String MatchCarModel;
    private String Location;
    private String Spec;

    private String CostPrice;
    private String qty;
    private String lastSupplierName;
    private String inventoryLimit;
    private String shopQty;
    private String dmsQty;
    private String CreateTime;
    private String erpID;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getInventoryLimit() {
        return inventoryLimit;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getBrandName() {
        return BrandName;
    }

    /**
     * shopQty, dmsQty and qty are kept as strings, so comparing them with inventoryCeiling or
     * inventoryLimit needs parsing by the caller. Only the counts get the helper's handling; both
     * limits are returned raw.
     */
    public String getShopQty() {
        return StringUtils.getNullOrStringNum(shopQty);
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getDmsQty() {
        return StringUtils.getNullOrStringNum(dmsQty);
    }

    public String getErpID() {
        return erpID;
    }

    public String getQty() {
        return StringUtils.getNullOrStringNum(qty);
    }

    public String getID() {
        return ID;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public String getSpec() {
        return Spec;
    }

    public String getLocation() {
        return Location;
    }

    public String getInventoryCeiling() {
        return inventoryCeiling;
    }

    public String getLastSupplierName() {
        return StringUtils.getNullOrString(lastSupplierName);
    }
}
