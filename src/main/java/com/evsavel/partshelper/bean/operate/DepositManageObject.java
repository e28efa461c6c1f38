/*
 * Wraps DepositManageListObject rows with TotalSize as text. setItems replaces the list reference,
 * and getItems returns that same reference.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class DepositManageObject {
    private String TotalSize;
    private ArrayList<DepositManageListObject> Items;

    public void setItems(ArrayList<DepositManageListObject> items) {
        this.Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<DepositManageListObject> getItems() {
        return Items;
    }
}
