package com.evsavel.partshelper.bean;

/**
 * A surcharge picked for an order: the bill surcharge line plus the surcharge's own name.
 */
public class OperateSelectSurchargeBean extends OperateWorkOrderDetailsBean.BillSurchargesListBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
