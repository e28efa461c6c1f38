/*
 * Wraps one page of reservation project records: the total count as text plus the
 * ReservationProjectObject list, which setItems may replace.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class OperateReservationProjectObject {
    private String TotalSize;
    private ArrayList<ReservationProjectObject> Items;

    public void setItems(ArrayList<ReservationProjectObject> items) {
        Items = items;
    }

    public ArrayList<ReservationProjectObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

}
