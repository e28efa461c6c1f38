/*
 * Builds the request body for a stock count: each entry carries goodsID, dbGoodsID and newQty, and
 * an outer object can hold a list of such entries in data.
 */
package com.evsavel.partshelper.bean.znc;

import java.util.ArrayList;

/**
 * description：请求体，盘点用
 */
public class RequestObject {
    /**
     * Same type as the enclosing class, so one object can act as the wrapper and the items can act
     * as entries; only newQty has a getter.
     */
    private  ArrayList<RequestObject> data;
    private  String goodsID;
    private  String dbGoodsID;
    private  String newQty;

    public String getNewQty() {
        return newQty;
    }

    public void setData(ArrayList<RequestObject> data) {
        this.data = data;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setDbGoodsID(String dbGoodsID) {
        this.dbGoodsID = dbGoodsID;
    }

    public void setNewQty(String newQty) {
        this.newQty = newQty;
    }
}
