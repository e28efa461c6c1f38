/*
 * Wraps one page of reminder rows with total and page size, plus four warning counts named for
 * insurance, maintenance, audit and birthday.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class RemindObject {
    /**
     * The counts are strings, not numbers, so callers must parse them before doing arithmetic;
     * each getter returns its field as stored, possibly null.
     */
    private String countNotInsuranceWarn;
    private String countNotMaintainWarn;
    private String countNotAuditWarn;
    private String countNotBirthdayWarn;

    private String TotalSize;
    private String pageSize;

    private ArrayList<RemindListObject> Items;

    public String getCountNotAuditWarn() {
        return countNotAuditWarn;
    }

    public String getCountNotBirthdayWarn() {
        return countNotBirthdayWarn;
    }

    public String getCountNotInsuranceWarn() {
        return countNotInsuranceWarn;
    }

    public String getCountNotMaintainWarn() {
        return countNotMaintainWarn;
    }

    public void setItems(ArrayList<RemindListObject> items) {
        Items = items;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<RemindListObject> getItems() {
        return Items;
    }
}
