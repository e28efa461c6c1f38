/*
 * Holds code, id and name; id and name have setters, while code is read-only.
 */
package com.evsavel.partshelper.bean;

/**
 * Business type (also used for workshop stations).
 */
public class OperateRepairOrderBusinessTypeBean {

    private String code;
    private String id;
    private String name;

    /**
     * No setter exists for code, so only whatever fills the object can assign it.
     */
    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
