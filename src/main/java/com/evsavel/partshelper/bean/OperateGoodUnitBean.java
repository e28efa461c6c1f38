/*
 * Carries only a unit name string, readable through its getter.
 */
package com.evsavel.partshelper.bean;

public class OperateGoodUnitBean {

    private String name;

    public String getName() {
        return name;
    }
}
