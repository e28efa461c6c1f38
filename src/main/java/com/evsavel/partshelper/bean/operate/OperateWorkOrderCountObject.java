/*
 * Carries seven work order figures as text, one per getter, each returned as stored with no
 * normalising and no setters. A field left unassigned returns null, so display code must handle
 * that rather than expect a number.
 */
package com.evsavel.partshelper.bean.operate;

public class OperateWorkOrderCountObject {

    private String waitwork;
    private String working;
    private String finish;
    private String checked;
    private String checkFail;
    private String unCheckout;
    private String unFinish;

    public String getWaitwork() {
        return waitwork;
    }

    public String getWorking() {
        return working;
    }

    public String getFinish() {
        return finish;
    }

    public String getChecked() {
        return checked;
    }

    public String getCheckFail() {
        return checkFail;
    }

    public String getUnCheckout() {
        return unCheckout;
    }

    public String getUnFinish() {
        return unFinish;
    }
}
