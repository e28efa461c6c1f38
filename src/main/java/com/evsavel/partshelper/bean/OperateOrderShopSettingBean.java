/*
 * Holds three switches for the order workflow, one each for picking, completion and the
 * pre-departure vehicle check. Booleans default to false, so a new instance reports none of the
 * three steps as closed until a setter marks them.
 */
package com.evsavel.partshelper.bean;

/**
 * 描述:开单设置
 */

public class OperateOrderShopSettingBean {
    private boolean billPickingDisabled;//是否关闭订单拣货
    private boolean billWorkDisabled;//是否关闭订单完工
    private boolean billCheckDisabled;//是否关闭订单出车检查

    public boolean isBillPickingDisabled() {
        return billPickingDisabled;
    }

    public void setBillPickingDisabled(boolean billPickingDisabled) {
        this.billPickingDisabled = billPickingDisabled;
    }

    public boolean isBillWorkDisabled() {
        return billWorkDisabled;
    }

    public void setBillWorkDisabled(boolean billWorkDisabled) {
        this.billWorkDisabled = billWorkDisabled;
    }

    public boolean isBillCheckDisabled() {
        return billCheckDisabled;
    }

    public void setBillCheckDisabled(boolean billCheckDisabled) {
        this.billCheckDisabled = billCheckDisabled;
    }
}
