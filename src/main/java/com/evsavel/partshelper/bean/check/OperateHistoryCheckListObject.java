/*
 * Wraps a list of check list items together with a total size kept as a string; only the items can
 * be replaced through a setter.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateHistoryCheckListObject {
    private ArrayList<OperateCheckListObject> Items;
    private String TotalSize;

    public void setItems(ArrayList<OperateCheckListObject> items) {
        Items = items;
    }

    public ArrayList<OperateCheckListObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}
