/*
 * Wraps one page of quotation rows with total size and page size strings; setItems stores the
 * given list reference and getItems returns that same reference.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class QuotationManageObject {
    private String TotalSize;
    private String pageSize;

    private ArrayList<QuotationItemObject> Items;

    public void setItems(ArrayList<QuotationItemObject> items) {
        Items = items;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<QuotationItemObject> getItems() {
        return Items;
    }
}
