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

    /** The pickers show and hand on an item's toString(): the person's name. */
    @Override
    public String toString() {
        return name;
    }
}
