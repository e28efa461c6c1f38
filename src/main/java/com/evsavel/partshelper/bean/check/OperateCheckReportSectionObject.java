/*
 * Holds one section of a check report as a flat set of string fields: section name and type, an
 * item name with its value, value type and max value type, comment, description, tags, an item
 * icon, and a video name with its URL. Each field is read and written through a plain getter and
 * setter pair with no checks, so a field stays null until its setter runs or it is filled from
 * outside.
 */
package com.evsavel.partshelper.bean.check;

public class OperateCheckReportSectionObject {

    private String tags; //标签

    /**
     * Most fields here start with a capital letter while the setter parameters are lower-case, so
     * those setters can assign without this; giving a parameter the field's exact name would make
     * the assignment hit the parameter instead.
     */
    private String SectionName;
    private String VideoName;
    private String Comment;
    private String Describe;
    private String VideoURL;
    private String SectionType;
    private String Value;
    private String ItemName;
    private String ID;
    private String ValueType;
    private String itemIcon;
    private String maxValueType;

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getMaxValueType() {
        return maxValueType;
    }

    public void setMaxValueType(String maxValueType) {
        this.maxValueType = maxValueType;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getValueType() {
        return ValueType;
    }

    public void setValueType(String valueType) {
        ValueType = valueType;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSectionType() {
        return SectionType;
    }

    public void setSectionType(String sectionType) {
        SectionType = sectionType;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getID() {
        return ID;
    }

    /**
     * The parameter has the field's exact name, so this is needed here; without it the value would
     * only be written back to the parameter and ID would stay unchanged.
     */
    public void setID(String ID) {
        this.ID = ID;
    }
}
