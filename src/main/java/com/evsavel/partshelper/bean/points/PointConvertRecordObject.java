/*
 * Pages exchange records as PointConvertRecordItemObject entries. The list can be set and read,
 * and the count string can only be read.
 */
package com.evsavel.partshelper.bean.points;

import java.util.ArrayList;

public class PointConvertRecordObject {


    public void setList(ArrayList<PointConvertRecordItemObject> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public ArrayList<PointConvertRecordItemObject> getList() {
        return list;
    }

    private String count;
    private ArrayList<PointConvertRecordItemObject> list;

}
