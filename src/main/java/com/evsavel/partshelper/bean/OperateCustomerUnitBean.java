/*
 * Id and name pair for a customer unit, read-only with no setters.
 */
package com.evsavel.partshelper.bean;

public class OperateCustomerUnitBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
