/*
 * Holds one page of OperatePurchaseGroupObject entries with a total count string. setItems
 * replaces the list that getItems returns, and the list is null until set.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 采购单待签收列表
 */

public class OperatePurchaseChooseListObject {

    private String TotalSize;           // 总条目
    private ArrayList<OperatePurchaseGroupObject> Items;

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<OperatePurchaseGroupObject> getItems() {
        return Items;
    }

    public void setItems(ArrayList<OperatePurchaseGroupObject> items) {
        Items = items;
    }
}
