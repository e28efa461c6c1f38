/*
 * Read-only holder of three measured values plus noValue, all strings that its own methods never
 * set, so each stays null until something outside fills it.
 */
package com.evsavel.partshelper.bean.check;

/**
 * Measured values of a check item.
 */
public class OperateCheckNumberObject {

    private String noValue;
    private String value1;
    private String value2;
    private String value3;

    public String getNoValue() {
        return noValue;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }
}
