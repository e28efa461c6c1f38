/*
 * Carries one price record for a product: identifiers, sale price, amount, sheet type, last
 * payment time, sale quantity and shop name, all as strings with getters only.
 * OperateGoodsPriceObject uses this type for both of its lists.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 商品最近采购价
 */

public class OperateGoodsLastPriceObject {
    private String id;
    private String code;
    private String name;
    private String salePrice;
    private String money;
    private String sheetType;
    private String lastPayTime;
    private String saleQty;         // 销售数量
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public String getCode() {
        return code;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSheetType() {
        return sheetType;
    }

    public String getId() {
        return id;
    }
}
