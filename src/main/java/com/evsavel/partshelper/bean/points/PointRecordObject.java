/*
 * Pages PointGoodsObject entries with a count and the customer's integral balance. The list can be
 * set, while count and integral_balance can only be read.
 */
package com.evsavel.partshelper.bean.points;

import java.util.ArrayList;

public class PointRecordObject {


    public String getIntegral_balance() {
        return integral_balance;
    }

    public void setList(ArrayList<PointGoodsObject> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public ArrayList<PointGoodsObject> getList() {
        return list;
    }
    private String integral_balance;

    private String count;

    private ArrayList<PointGoodsObject> list;

}
