/*
 * Holds a page of stored-value card operations as a list of OperateCardMoneyBean items, with the
 * total count kept as a String.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 维修门店储值卡实体类
 */

public class RepairStoreValueCardObject {

    private List<OperateCardMoneyBean> Items;
    private String TotalSize;

    public void setItems(List<OperateCardMoneyBean> items) {
        this.Items = items;
    }

    public List<OperateCardMoneyBean> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}
