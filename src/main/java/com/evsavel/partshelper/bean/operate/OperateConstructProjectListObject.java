/*
 * Groups work-order item objects under one workshop station, identified by name, code and ID.
 * There are no setters, so all four values can only be read through the getters.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 施工单项目list
 */

public class OperateConstructProjectListObject {

    private String WorkshopStationName;
    private String WorkshopStationCode;
    private String WorkshopStationID;
    private ArrayList<OperateConstructItemObject> items;

    public String getWorkshopStationCode() {
        return WorkshopStationCode;
    }

    public String getWorkshopStationName() {
        return WorkshopStationName;
    }

    public String getWorkshopStationID() {
        return WorkshopStationID;
    }

    public ArrayList<OperateConstructItemObject> getItems() {
        return items;
    }
}
