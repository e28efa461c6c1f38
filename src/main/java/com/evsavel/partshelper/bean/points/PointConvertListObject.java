/*
 * Holds a page of PointGoodDetailObject entries with a count and the customer's integral balance.
 * Only the list has a setter; count and customer_integral_balance can only be read here.
 */
package com.evsavel.partshelper.bean.points;

import java.util.ArrayList;

public class PointConvertListObject {
    public String getCustomer_integral_balance() {
        return customer_integral_balance;
    }

    private String count;

    private String customer_integral_balance;

    private ArrayList<PointGoodDetailObject> list;

    public void setList(ArrayList<PointGoodDetailObject> list) {
        this.list = list;
    }

    public String getCount() {
        return this.count;
    }

    public ArrayList<PointGoodDetailObject> getList() {
        return this.list;
    }
}
