/*
 * Plain holder for one permission entry with group, ID, name, default flag, node level and sort
 * order, each stored and returned without checks.
 */
package com.evsavel.partshelper.bean;

public class PermissionBean {

    private String GroupName;
    private String ID;
    private boolean IsDefault;
    private String Name;
    private int NodeLevel;
    private int SortId;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * The boolean accessor is named isIsDefault, not isDefault or getIsDefault, so callers must
     * use this exact name; an unset flag reads false.
     */
    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getNodeLevel() {
        return NodeLevel;
    }

    public void setNodeLevel(int NodeLevel) {
        this.NodeLevel = NodeLevel;
    }

    public int getSortId() {
        return SortId;
    }

    public void setSortId(int SortId) {
        this.SortId = SortId;
    }
}
