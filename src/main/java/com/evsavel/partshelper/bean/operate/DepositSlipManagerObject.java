/*
 * Wraps one page of deposit-slip rows. setItems stores the given list by reference, so later
 * changes to that list show through getItems. TotalSize is a String with no setter.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class DepositSlipManagerObject {

    private String TotalSize;
    private ArrayList<DepositSlipManagerItemObject> Items;

    public void setItems(ArrayList<DepositSlipManagerItemObject> Items) {
        this.Items = Items;
    }

    public ArrayList<DepositSlipManagerItemObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}
