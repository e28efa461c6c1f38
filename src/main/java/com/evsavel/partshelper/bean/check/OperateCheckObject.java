/*
 * Collects the parts a response may carry: counts, detail sections, sheet information, categories,
 * the item list and paging totals. Each field has its own getter, and only Items has a setter.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateCheckObject {

    /**
     * 待接车，已接车，已完成数量
     */
    private OperateCheckNumberObject numInfo;

    private ArrayList<OperateCheckSectionObject> details;

    public OperateCheckNumberObject getNumInfo() {
        return numInfo;
    }

    /**
     * Returns a new empty list when details is null, so callers can loop without a null check.
     * Items added to that empty list are not kept, because details stays null.
     */
    public ArrayList<OperateCheckSectionObject> getDetails() {
        if (details == null) {
            return new ArrayList<>();
        }
        return details;
    }

    public OperateCheckDetailObject getSheetInfo() {
        return sheetInfo;
    }

    public ArrayList<OperateCheckSectionObject> getSheetCategoryList() {
        return sheetCategoryList;
    }

    public OperateCheckDetailObject getCheckSheet() {
        return checkSheet;
    }

    /**
     * 检测工单->检测工单详情
     */
    private OperateCheckDetailObject sheetInfo;
    /**
     * 检测工单->点检板块
     */
    private ArrayList<OperateCheckSectionObject> sheetCategoryList;
    /**
     * 检测工单详情
     */
    private OperateCheckDetailObject checkSheet;

    /**
     * 检测工单列表
     */
    private ArrayList<OperateCheckListObject> Items;
    /**
     * pageSize and TotalSize are Strings, so callers must parse them before doing any arithmetic.
     */
    private String pageSize;

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    private String TotalSize;

    public void setItems(ArrayList<OperateCheckListObject> Items) {
        this.Items = Items;
    }

    public ArrayList<OperateCheckListObject> getItems() {
        return Items;
    }
}
