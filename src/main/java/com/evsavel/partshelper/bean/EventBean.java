/*
 * Carries a single mutable message string, null until setMsg is called.
 */
package com.evsavel.partshelper.bean;

public class EventBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
