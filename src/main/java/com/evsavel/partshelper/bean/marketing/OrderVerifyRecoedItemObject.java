/*
 * Describes one order verification record: work sheet code and id, type, customer details, QR code
 * and checker, station name, and worker fields. Only the worker name and worker ids have setters,
 * so those two can change after the record is filled while the rest stay read-only.
 */
package com.evsavel.partshelper.bean.marketing;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so an instance can go through Java serialization as
 * it is.
 */
public class OrderVerifyRecoedItemObject implements Serializable {

    private String SheetCode;//工单
    private String Type;//工单类型
    private String CustomerName;//顾客
    private String CustomerPhone;//顾客电话
    private String ID;//记录ID
    private String QrCode;
    private String QrCodeCheckPerson;
    private String Name;//工位名

    private String CustomerID;
    private String Dissipate;

    private String SheetID;
    private String WorkerName;
    /**
     * Held as one String; this class does not split or join multiple ids, so any format inside it
     * is the caller's concern.
     */
    private String WorkerIDs;

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public void setWorkerIDs(String workerIDs) {
        WorkerIDs = workerIDs;
    }

    public String getWorkerIDs() {
        return WorkerIDs;
    }

    public String getSheetID() {
        return SheetID;
    }

    public String getDissipate() {
        return Dissipate;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public String getName() {
        return Name;
    }

    public String getQrCode() {
        return QrCode;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public String getType() {
        return Type;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public String getQrCodeCheckPerson() {
        return QrCodeCheckPerson;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }
}
