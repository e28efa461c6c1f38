/*
 * Read-only aggregate for one deposit-slip order. It groups the sheet header
 * (DepositSlipSheetDetailObject), its line list (DepositSlipOrderListObject), car and customer
 * beans and three String fields, each exposed through a getter. There are no setters or
 * constructor, so every field stays null unless written from outside the class.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;

import java.util.ArrayList;

public class DepositSlipOrderDetailObject {

    private String billDate;
    private String orderNo;
    private String timeLen;
    /**
     * carInfo and custInfo share the type OperateCarDetailsBean, so the compiler will not catch
     * one being used where the other is meant.
     */
    private OperateCarDetailsBean carInfo;
    private OperateCarDetailsBean custInfo;
    private OperateRepairOrderCarListBean car;
    private DepositSlipSheetDetailObject billSheet;
    private ArrayList<DepositSlipOrderListObject> detailList;

    public OperateCarDetailsBean getCarInfo() {
        return carInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public OperateCarDetailsBean getCustInfo() {
        return custInfo;
    }

    public OperateRepairOrderCarListBean getCar() {
        return car;
    }

    public DepositSlipSheetDetailObject getBillSheet() {
        return billSheet;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public ArrayList<DepositSlipOrderListObject> getDetailList() {
        return detailList;
    }
}
