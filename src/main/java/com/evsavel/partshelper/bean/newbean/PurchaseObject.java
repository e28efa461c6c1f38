/*
 * Wraps one page of PurchaseListObject rows with a total kept as text, stored apart from the
 * list's own size.
 */
package com.evsavel.partshelper.bean.newbean;

import java.util.ArrayList;

public class PurchaseObject {
    private String total;
    private ArrayList<PurchaseListObject> list;

    public ArrayList<PurchaseListObject> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }
}
