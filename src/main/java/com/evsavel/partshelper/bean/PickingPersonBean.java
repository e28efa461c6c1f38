package com.evsavel.partshelper.bean;

/**
 * A person who can pick goods from the warehouse.
 */
public class PickingPersonBean {

    private String ID;
    private String name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
}
