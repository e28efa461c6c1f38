/*
 * Holds one page of purchase, transfer or stock-count documents, with the page size and the total
 * count kept as Strings and no setters.
 */
package com.evsavel.partshelper.bean.znc;

import java.util.ArrayList;

/**
 * description：采购/调拨/盘点，单据列表
 */
public class PurchasListObject {
    /**
     * Items and TotalSize begin with a capital letter, unlike the other fields, so any mapping by
     * field name has to use that spelling.
     */
    private ArrayList<PurchasObject> Items;//列表数据
    private String pageSize;
    private String TotalSize;

    public String getPageSize() {
        return pageSize;
    }
    public String getTotalSize() {
        return TotalSize;
    }
    public ArrayList<PurchasObject> getItems() {
        return Items;
    }
}
