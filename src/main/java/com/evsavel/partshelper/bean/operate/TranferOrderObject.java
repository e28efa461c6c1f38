/*
 * Wraps a page of transfer orders: a TranferOrderListObject row list that can be set and read, and
 * a TotalSize string that has no setter in this class.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class TranferOrderObject {
    private String TotalSize;

    public void setItems(ArrayList<TranferOrderListObject> items) {
        Items = items;
    }

    public ArrayList<TranferOrderListObject> getItems() {
        return Items;
    }

    private ArrayList<TranferOrderListObject> Items;

    public String getTotalSize() {
        return TotalSize;
    }
}
