/*
 * Holds a single manufactor string, readable through its getter only.
 */
package com.evsavel.partshelper.bean;

public class OperateCarFactoryBean {

    private String manufactor;

    public String getManufactor() {
        return manufactor;
    }
}
