/*
 * Holds one entry of a project list as a mutable record of string fields, each read and written
 * only through its own getter and setter, with no validation or conversion.
 */
package com.evsavel.partshelper.bean;

/**
 * Defines no equals or hashCode, so entries with identical values remain distinct when compared or
 * used as keys.
 */
public class OperateAlwaysProjectListBean {

    private String CategoryID;
    private String Comment;
    private String ItemCode;
    /**
     * Prices and hours are strings, so a caller doing arithmetic must parse them, and a null or
     * non-numeric value is stored without complaint.
     */
    private String UnitPrice;
    private String WorkHours;
    private String BizTag;
    private String ItemName;
    /**
     * SortID is text, so sorting on it compares characters rather than numbers: "10" comes before
     * "9" under String.compareTo, since '1' is lower than '9'.
     */
    private String SortID;
    private String id;
    private String DiscountNumber;
    private String Name;
    /**
     * Stored apart from UnitPrice and DiscountNumber: setting either of those does not recompute
     * this value, so the three can disagree unless the caller keeps them in step.
     */
    private String discountPrice;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(String WorkHours) {
        this.WorkHours = WorkHours;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBizTag(String BizTag) {
        this.BizTag = BizTag;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getSortID() {
        return SortID;
    }

    public void setSortID(String SortID) {
        this.SortID = SortID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscountNumber() {
        return DiscountNumber;
    }

    public void setDiscountNumber(String DiscountNumber) {
        this.DiscountNumber = DiscountNumber;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
