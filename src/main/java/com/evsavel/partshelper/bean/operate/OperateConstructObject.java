/*
 * Wraps one page of work-order results: a total count string, an order count, an additional
 * object, and the OperateConstructListObject rows that getItems returns and setItems replaces.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 施工单列表
 */

public class OperateConstructObject implements Serializable {
    private String TotalSize;           // 总条目
    private String itemsCount;          // 一共多少个施工单
    private OperateConstructAdditionalObject additional;
    /**
     * Not initialised here, so it stays null until it is filled or set through setItems.
     */
    private ArrayList<OperateConstructListObject> Items;
    // 各个状态的数量
    public OperateConstructAdditionalObject getAdditional() {
        return additional;
    }

    public void setItems(ArrayList<OperateConstructListObject> items) {
        Items = items;
    }

    public ArrayList<OperateConstructListObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public String getItemsCount() {
        return itemsCount;
    }
}
