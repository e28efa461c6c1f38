/*
 * Holds a canCheckOut flag and a msg string; the primitive flag reads false until assigned.
 */
package com.evsavel.partshelper.bean;

public class OperateOrderIsCanCheckOutBean {

    private boolean canCheckOut;
    private String msg;

    public boolean getCanCheckOut() {
        return canCheckOut;
    }

    public String getMsg() {
        return msg;
    }
}
