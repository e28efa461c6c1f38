/*
 * Collects the values for one checked section item: its ids, item name, chosen value id, value
 * type, last remark, and work photo and work comment. Every field has a getter and a setter with
 * no checks.
 */
package com.evsavel.partshelper.bean.check;

public class OperateCheckSectionSaveObject {
    /**
     * id and ID are two separate fields that differ only in case; getId and setId use this one and
     * getID and setID use the other, so mixing up the accessors writes the wrong field.
     */
    private String id;
    private String lastCheckRemark;
    private String itemName;
    private String checkedValueID;
    private String ID;
    private String valueType;  //值类型

    /**
     * Their setters assign without this because the parameters start with a lower-case letter.
     */
    private String Check_SheetSectionWorkPhoto;
    private String Check_SheetSectionWorkComment;

    public String getId() {
        return id;
    }

    public String getLastCheckRemark() {
        return lastCheckRemark;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCheckedValueID() {
        return checkedValueID;
    }

    public String getID() {
        return ID;
    }

    public String getValueType() {
        return valueType;
    }

    public String getCheck_SheetSectionWorkPhoto() {
        return Check_SheetSectionWorkPhoto;
    }

    public void setCheck_SheetSectionWorkPhoto(String check_SheetSectionWorkPhoto) {
        Check_SheetSectionWorkPhoto = check_SheetSectionWorkPhoto;
    }

    public String getCheck_SheetSectionWorkComment() {
        return Check_SheetSectionWorkComment;
    }

    public void setCheck_SheetSectionWorkComment(String check_SheetSectionWorkComment) {
        Check_SheetSectionWorkComment = check_SheetSectionWorkComment;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastCheckRemark(String lastCheckRemark) {
        this.lastCheckRemark = lastCheckRemark;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setCheckedValueID(String checkedValueID) {
        this.checkedValueID = checkedValueID;
    }
}
