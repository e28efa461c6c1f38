/*
 * A tree of money rows: each row has a title and a total string and may hold child rows of the
 * same type in item.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * A money row of the order details (title, total) with its sub-rows.
 */
public class OperateOrderMoneyObject {

    private ArrayList<OperateOrderMoneyObject> item;
    private String title;
    private String total;

    public OperateOrderMoneyObject(String title, String total, ArrayList<OperateOrderMoneyObject> item) {
        this.title = title;
        this.total = total;
        this.item = item;
    }

    /**
     * This leaves item null, so code walking the tree must treat null as a row with no sub-rows.
     */
    public OperateOrderMoneyObject(String title, String total) {
        this.title = title;
        this.total = total;
    }

    public ArrayList<OperateOrderMoneyObject> getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }
}
