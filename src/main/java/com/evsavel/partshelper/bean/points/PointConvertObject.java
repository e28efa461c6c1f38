/*
 * Has the same paging shape for PointGoodsObject items: a list that can be set and read, and a
 * count string with only a getter.
 */
package com.evsavel.partshelper.bean.points;

import java.util.ArrayList;

public class PointConvertObject {
    private String count;

    private ArrayList<PointGoodsObject> list;

    public void setList(ArrayList<PointGoodsObject> list) {
        this.list = list;
    }

    public String getCount() {
        return this.count;
    }

    public ArrayList<PointGoodsObject> getList() {
        return this.list;
    }
}
