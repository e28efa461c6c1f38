/*
 * Carries four Strings (worker id and name, an item id and a sheet id), set and read through plain
 * accessors with no validation, so each is null until its setter runs.
 */
package com.evsavel.partshelper.bean;

public class DispatchWorkDialogBaseBean {
    private String workerID;//工人ID
    private String workerName;//工人名称
    private String billDetailID;//项目ID
    private String sheetID;//工单

    /**
     * Setters come before getters here; call order does not matter since each only stores its
     * argument.
     */
    public void setWorkerID(String workerID) {
        this.workerID = workerID;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public String getWorkerID() {
        return workerID;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public String getSheetID() {
        return sheetID;
    }
}
