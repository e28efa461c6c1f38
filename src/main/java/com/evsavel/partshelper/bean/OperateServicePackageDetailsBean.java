/*
 * Read-only line with code, name, flowQty and flowType strings and no setters; flowQty is text, so
 * it needs parsing before arithmetic.
 */
package com.evsavel.partshelper.bean;

/**
 * One project or goods line of a service package.
 */
public class OperateServicePackageDetailsBean {

    private String code;
    private String flowQty;
    private String flowType;
    private String name;

    public String getCode() {
        return code;
    }

    public String getFlowQty() {
        return flowQty;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getName() {
        return name;
    }
}
