/*
 * Bundles a reservation's order header, its car and the list of reserved project items; each
 * getter returns the stored reference and there are no setters.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;

import java.util.ArrayList;

public class ReservationDetailObject {
    private ReservationDetailOrderObject order;
    private OperateRepairOrderCarListBean car;
    private ArrayList<ReservationProjectObject> detail;

    public ReservationDetailOrderObject getOrder() {
        return order;
    }

    public OperateRepairOrderCarListBean getCar() {
        return car;
    }

    public ArrayList<ReservationProjectObject> getDetail() {
        return detail;
    }
}
