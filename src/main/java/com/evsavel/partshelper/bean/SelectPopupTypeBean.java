/*
 * Holds one entry of a type selection popup, an id and a name. Both fields have setters, so
 * entries can be built in code as well as read.
 */
package com.evsavel.partshelper.bean;

/**
 * An entry of a type selection popup.
 */
public class SelectPopupTypeBean {

    private String id;
    private String name;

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
