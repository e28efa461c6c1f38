/*
 * Read-only header of one deposit slip: nineteen String fields, each with a getter and none with a
 * setter. It is nested as billSheet in DepositSlipOrderDetailObject. Every getter returns its
 * field as stored, except getStorageTimeLen, which passes storageTimeLen through
 * StringUtils.getNullOrStringNum.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class DepositSlipSheetDetailObject {

    private String getState;
    private String createTime;
    private String auditTime;
    private String operatorName;
    private String sheetCode;
    private String auditorName;
    private String pickName;
    private String pickNameID;
    private String storageTimeLen;
    private String storageSum;
    private String plateNumber;
    private String mobilePhone;
    private String carModel;
    private String carID;
    private String customerName;
    private String customerID;
    private String billDate;
    private String sheetState;
    private String comment;

    public String getStorageSum() {
        return storageSum;
    }

    public String getPickNameID() {
        return pickNameID;
    }

    /**
     * Returned raw here. DepositSlipOrderListObject.getGetState, by contrast, filters its getState
     * through StringUtils.getNullOrStringNum, so the two results are not interchangeable in
     * comparisons.
     */
    public String getGetState() {
        return getState;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getComment() {
        return comment;
    }

    public String getPickName() {
        return pickName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * This is the only filtered getter in the class, so the raw storageTimeLen cannot be read
     * through it.
     */
    public String getStorageTimeLen() {
        return StringUtils.getNullOrStringNum(storageTimeLen);
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarID() {
        return carID;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }
}
