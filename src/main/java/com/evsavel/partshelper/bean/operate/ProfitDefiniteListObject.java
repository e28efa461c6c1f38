/*
 * Wraps one page of profit detail rows: the total count as text and the ProfitDetailObject list,
 * which setItems may replace.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class ProfitDefiniteListObject {
    private String TotalSize;
    private ArrayList<ProfitDetailObject> Items;

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<ProfitDetailObject> getItems() {
        return Items;
    }

    public void setItems(ArrayList<ProfitDetailObject> items) {
        Items = items;
    }
}
