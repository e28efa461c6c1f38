/*
 * Wraps one page of reservation rows with total and page size, plus an additional object holding
 * two string values read through getZero and getOne.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class ReservationManageObject {
    private String TotalSize;
    private String pageSize;
    private ReservationAddititonalObject additional;

    public ReservationAddititonalObject getAdditional() {
        return additional;
    }

    public void setItems(ArrayList<ReservationItemObject> items) {
        Items = items;
    }

    private ArrayList<ReservationItemObject> Items;

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<ReservationItemObject> getItems() {
        return Items;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ReservationManageObject.
     */
    public class ReservationAddititonalObject {
        private String one;
        private String zero;

        public String getZero() {
            return zero;
        }

        public String getOne() {
            return one;
        }
    }
}
