/*
 * A goods line in which lossQty can only be set and lossPrice can only be read, so lossPrice stays
 * null on an object built here unless something outside its methods fills it.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * One goods line of an inventory loss or profit.
 */
public class InventoryGoodLossListObject {

    /**
     * All amounts are strings, and nothing here derives lossPrice from lossQty and batchCostPrice.
     */
    private String batchCostPrice;
    private String goodsId;
    private String lossPrice;
    private String lossQty;

    public String getBatchCostPrice() {
        return batchCostPrice;
    }

    public void setBatchCostPrice(String batchCostPrice) {
        this.batchCostPrice = batchCostPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getLossPrice() {
        return lossPrice;
    }

    public void setLossQty(String lossQty) {
        this.lossQty = lossQty;
    }
}
