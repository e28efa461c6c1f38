/*
 * Wraps one page of promotion orders: a TotalObject under count and the list of
 * SalesPromotionOrderListObject entries.
 */
package com.evsavel.partshelper.bean.promotion;

import com.evsavel.partshelper.bean.TotalObject;

import java.util.ArrayList;

public class SalesPromotionOrderObject {
    private TotalObject count;
    private ArrayList<SalesPromotionOrderListObject> list;

    public SalesPromotionOrderObject(){

    }

    /**
     * Stores the given list by reference, so later changes to the caller's list show up through
     * getList.
     */
    public void setList(ArrayList<SalesPromotionOrderListObject> s)
    {
        list = s;
    }

    public TotalObject getCount() {
        return count;
    }

    public ArrayList<SalesPromotionOrderListObject> getList() {
        return list;
    }
}
