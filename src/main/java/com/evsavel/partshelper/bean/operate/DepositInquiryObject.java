/*
 * Wraps DepositInquiryListObject rows with TotalSize as text. setItems swaps in a new list
 * reference, and getItems returns that same reference.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class DepositInquiryObject {
    private String TotalSize;
    private ArrayList<DepositInquiryListObject> Items;

    public void setItems(ArrayList<DepositInquiryListObject> items) {
        this.Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<DepositInquiryListObject> getItems() {
        return Items;
    }
}
