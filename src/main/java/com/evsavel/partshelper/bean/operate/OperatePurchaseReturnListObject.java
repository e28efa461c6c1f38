/*
 * Wraps one page of purchase return records: a total count kept as text and the item list, which
 * setItems may replace.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class OperatePurchaseReturnListObject {
    private String TotalSize;
    private ArrayList<OperatePurchaseReturnObject> Items;

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<OperatePurchaseReturnObject> getItems() {
        return Items;
    }

    public void setItems(ArrayList<OperatePurchaseReturnObject> items) {
        Items = items;
    }
}
