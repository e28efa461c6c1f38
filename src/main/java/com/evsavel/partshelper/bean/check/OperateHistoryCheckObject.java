/*
 * Summarizes one past check, with mileage, legacy text, shop name, bill date, id and last worker,
 * all as strings. There are no setters, so the fields can be filled only by reflection.
 */
package com.evsavel.partshelper.bean.check;

public class OperateHistoryCheckObject {
    private String currentMileage;
    private String legacy;
    private String shopName;
    private String billDate;
    private String id;
    private String lastWorker;

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getLegacy() {
        return legacy;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getId() {
        return id;
    }

    public String getLastWorker() {
        return lastWorker;
    }
}
