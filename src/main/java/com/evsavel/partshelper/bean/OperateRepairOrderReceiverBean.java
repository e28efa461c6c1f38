/*
 * Holds a repair order's receiver as text fields; only ID and Name can be set through methods.
 */
package com.evsavel.partshelper.bean;

/**
 *接待人
 */
public class OperateRepairOrderReceiverBean {

    private String id;
    private String name;
    private String userName;
    private String userID;

    public String getId() {
        return id;
    }

    public String getname() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserID() {
        return userID;
    }
    /**
     * ID and Name are separate from the lowercase id and name; getID and getName read these
     * fields, while getId and getname read the others.
     */
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
