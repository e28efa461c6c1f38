/*
 * Wraps CommissionSummaryListObject rows with TotalSize as text. setItems replaces the whole list
 * reference, and getItems returns that same reference.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class CommissionSummaryObject {

    private String TotalSize;
    private ArrayList<CommissionSummaryListObject> Items;

    public void setItems(ArrayList<CommissionSummaryListObject> items) {
        this.Items = items;
    }

    public ArrayList<CommissionSummaryListObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}
