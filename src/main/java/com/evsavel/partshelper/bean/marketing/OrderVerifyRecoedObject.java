/*
 * Wraps one page of verification records with a total-size string; setItems swaps the list without
 * touching TotalSize.
 */
package com.evsavel.partshelper.bean.marketing;

import java.util.ArrayList;

public class OrderVerifyRecoedObject {

    private String TotalSize;
    private ArrayList<OrderVerifyRecoedItemObject> Items;

    public void setItems(ArrayList<OrderVerifyRecoedItemObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<OrderVerifyRecoedItemObject> getItems() {
        return Items;
    }
}
