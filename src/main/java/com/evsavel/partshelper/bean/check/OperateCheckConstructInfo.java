/*
 * Serializable holder for one item's section, sheet, shop and checked-value IDs, along with worker
 * state, comment and photos. Plain getters and setters move each value in and out. The exceptions
 * are getPhotoList and getWorkComment, which return the stored value after passing it through
 * StringUtils.getNullOrString.
 */
package com.evsavel.partshelper.bean.check;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

public class OperateCheckConstructInfo implements Serializable {

    /**
     * ID and id are two separate fields. setID and getID use this one, and setId and getId use the
     * lower-case one, so setting one never changes the other.
     */
    private String ID;
    private String sectionName;
    private String workerState;
    private String sheetID;
    private String shopID;
    private String itemName;
    private String workComment;
    private String checkedValueID;
    private String sectionID;
    private String id;
    private String valueType;
    /**
     * 施工单照片列表
     */
    private String photoList;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCheckedValueID() {
        return checkedValueID;
    }

    public void setCheckedValueID(String checkedValueID) {
        this.checkedValueID = checkedValueID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setWorkerState(String workerState) {
        this.workerState = workerState;
    }

    /**
     * The photo list is stored as one String. No splitting or joining happens here.
     */
    public void setPhotoList(String photoList) {
        this.photoList = photoList;
    }

    public void setWorkComment(String workComment) {
        this.workComment = workComment;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getWorkerState() {
        return workerState;
    }

    /**
     * Unlike most getters here, this one and getWorkComment return StringUtils.getNullOrString of
     * the field rather than the field itself. Callers therefore see the helper's result, not the
     * raw stored value.
     */
    public String getPhotoList() {
        return StringUtils.getNullOrString(photoList);
    }

    public String getWorkComment() {
        return StringUtils.getNullOrString(workComment);
    }

    public String getSheetID() {
        return sheetID;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }
}
