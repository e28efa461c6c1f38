/*
 * Holds a stock permission status and a customer id. intellStatus keeps its default "2" unless
 * another value is assigned, and its getter passes it through CommonUtils.getNumber before
 * returning it.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.qwj.utils.CommonUtils;

public class OperateStockPerssionObject {
    private String intellStatus = "2";
    private String erpCustomerID;

    public String getIntellStatus() {
        return CommonUtils.getNumber(intellStatus);
    }

    public String getErpCustomerID() {
        return erpCustomerID;
    }
}
