/*
 * Reports whether a work order can be completed as three separate boolean checks plus a list of
 * the parts whose outbound quantity exceeds the order quantity; each flag starts false and changes
 * only through its setter.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.bean.operate.OperateRepairPickStockObject;

import java.util.ArrayList;

/**
 * 描述:施工单可否完工
 */

public class OperateOrderCanCompleteBean {
    private boolean qtyErr;//出库数量大于订单数量
    private boolean workerErr;//施工人员为空
    private boolean pickErr;//开单出库可用数量不足
    /**
     * There is no setter, so the list can only be read through the bean and stays null unless the
     * field is assigned directly.
     */
    private ArrayList<OperateRepairPickStockObject> goodsList;//数量大于订单数量的配件list

    public ArrayList<OperateRepairPickStockObject> getGoodsList() {
        return goodsList;
    }

    public boolean isQtyErr() {
        return qtyErr;
    }

    public void setQtyErr(boolean qtyErr) {
        this.qtyErr = qtyErr;
    }

    public boolean isWorkerErr() {
        return workerErr;
    }

    public void setWorkerErr(boolean workerErr) {
        this.workerErr = workerErr;
    }

    public boolean isPickErr() {
        return pickErr;
    }

    public void setPickErr(boolean pickErr) {
        this.pickErr = pickErr;
    }
}
