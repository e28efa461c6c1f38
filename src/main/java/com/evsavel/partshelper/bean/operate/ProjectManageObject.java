/*
 * Wraps a paged result of service-item details, with total size and page size kept as strings.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class ProjectManageObject {
    private String TotalSize;
    private String pageSize;

    /**
     * Items and list are independent lists with their own setters and getters; filling one leaves
     * the other untouched, so readers must use the one the producer set.
     */
    private ArrayList<ProjectManageDetailObject> Items;
    private ArrayList<ProjectManageDetailObject> list;

    public void setList(ArrayList<ProjectManageDetailObject> list) {
        this.list = list;
    }

    public ArrayList<ProjectManageDetailObject> getList() {
        return list;
    }

    public void setItems(ArrayList<ProjectManageDetailObject> items) {
        Items = items;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<ProjectManageDetailObject> getItems() {
        return Items;
    }
}
