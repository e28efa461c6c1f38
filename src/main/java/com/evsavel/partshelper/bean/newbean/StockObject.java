/*
 * Wraps one page of StockGoodsObject rows together with a total kept as a string.
 */
package com.evsavel.partshelper.bean.newbean;

import java.util.ArrayList;

public class StockObject {
    private String total;
    private ArrayList<StockGoodsObject> list;

    public ArrayList<StockGoodsObject> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }
}
