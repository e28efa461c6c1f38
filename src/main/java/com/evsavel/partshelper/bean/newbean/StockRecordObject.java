/*
 * Wraps one page of StockRecordListObject headers with a total kept as text.
 */
package com.evsavel.partshelper.bean.newbean;

import java.util.ArrayList;

public class StockRecordObject {
    private String total;
    private ArrayList<StockRecordListObject> list;

    public ArrayList<StockRecordListObject> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }
}
