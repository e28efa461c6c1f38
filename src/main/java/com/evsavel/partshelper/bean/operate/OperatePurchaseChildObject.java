/*
 * Holds one line of a purchase order: goods codes and names, brand, purchased and returned
 * quantities, purchase price and supplier, all as read-only strings, plus a selection flag that
 * callers set.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 采购单子item
 */

public class OperatePurchaseChildObject {
    /**
     * A primitive boolean, so it starts false and is never null. It is the only field that can be
     * changed.
     */
    private boolean isCheck;    // 是否选中

    private String goodsCode;
    private String goodsName;
    private String factoryCode;
    private String brandName;
    private String purchaseQty;
    private String returnQty;
    private String purchasePrice;
    private String supplierName;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getPurchaseQty() {
        return purchaseQty;
    }

    public String getReturnQty() {
        return returnQty;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
