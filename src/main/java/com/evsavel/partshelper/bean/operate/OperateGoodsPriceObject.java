/*
 * Bundles a cost price with two lists of OperateGoodsLastPriceObject, one of recent purchases and
 * one of supplier prices. None of them is initialised, so each getter returns null until its field
 * is filled.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 采购价
 */

public class OperateGoodsPriceObject {

    private ArrayList<OperateGoodsLastPriceObject> LatelyPrice;  // 最近采购
    private ArrayList<OperateGoodsLastPriceObject> priceList;  // 供应商列表
    private String costPrice;           // 成本价

    public String getCostPrice() {
        return costPrice;
    }

    public ArrayList<OperateGoodsLastPriceObject> getLatelyPrice() {
        return LatelyPrice;
    }

    public ArrayList<OperateGoodsLastPriceObject> getPriceList() {
        return priceList;
    }
}
