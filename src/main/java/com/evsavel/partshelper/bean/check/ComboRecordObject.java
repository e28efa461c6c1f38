/*
 * Wraps one page of combo records as the Items list plus a TotalSize string. getItems returns null
 * until Items is set or filled reflectively.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class ComboRecordObject {

    private ArrayList<ComboRecordListObject> Items;
    private String TotalSize;

    public void setItems(ArrayList<ComboRecordListObject> Items) {
        this.Items = Items;
    }

    public ArrayList<ComboRecordListObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}
