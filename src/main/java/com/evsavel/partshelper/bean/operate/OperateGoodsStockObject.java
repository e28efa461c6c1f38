/*
 * Gathers stock figures for one product: shop location, distribution, shop and total quantities as
 * strings, and two lists of OperateGoodsObject entries. All values are read-only here, and none is
 * initialised, so both lists are null until filled.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 库存
 */

public class OperateGoodsStockObject {

    private String shopLocation;
    private String dmsQty;

    private String shopQty;
    private String totalQty;
    private String location;
    private ArrayList<OperateGoodsObject> stockList;
    private ArrayList<OperateGoodsObject> listQtyDis;

    public String getShopLocation() {
        return shopLocation;
    }

    public ArrayList<OperateGoodsObject> getStockList() {
        return stockList;
    }

    public String getLocation() {
        return location;
    }

    public String getShopQty() {
        return shopQty;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public ArrayList<OperateGoodsObject> getListQtyDis() {
        return listQtyDis;
    }
}
