/*
 * Holds a single colour string, readable through its getter only.
 */
package com.evsavel.partshelper.bean;

public class OperateCarColorBean {

    private String colour;

    public String getColour() {
        return colour;
    }
}
