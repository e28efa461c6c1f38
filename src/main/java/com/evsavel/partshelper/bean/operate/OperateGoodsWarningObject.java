/*
 * Holds one page of stock warning entries and a total count. setItems replaces the list, and
 * getItems returns the stored reference, which is null until set.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class OperateGoodsWarningObject {
    private String TotalSize;
    private ArrayList<OperateGoodsWarningListObject> Items;

    public void setItems(ArrayList<OperateGoodsWarningListObject> items) {
        Items = items;
    }

    public ArrayList<OperateGoodsWarningListObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}
