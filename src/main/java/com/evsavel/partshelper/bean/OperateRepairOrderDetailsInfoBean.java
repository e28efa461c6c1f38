/*
 * A mutable key and value string pair; both have a getter and a setter, and nothing checks either
 * for null or empty.
 */
package com.evsavel.partshelper.bean;

/**
 * One label/value row of an order detail screen.
 */
public class OperateRepairOrderDetailsInfoBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
