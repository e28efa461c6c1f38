/*
 * Mutable record for one line of a deposit slip, with a setter and a getter for each of its
 * thirteen fields. Getters return the stored value unchanged, except getGetState, which routes
 * getState through StringUtils.getNullOrStringNum. isGetDefinite is a local flag that starts false
 * and changes only through setGetDefinite, with no link to getState. The class is Serializable, so
 * instances can pass through Java serialization.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping fields makes instances serialized earlier fail to deserialize.
 */
public class DepositSlipOrderListObject implements Serializable {

    private String operatorID;
    private String operatorName;
    private String createTime;
    private String id;
    private String sheetID;
    private String position;
    private String imageList;
    private String itemValue;
    private String itemName;
    private String getTime;
    private String getState;
    private String comment;

    /**
     * Its accessors are setGetDefinite and isGetDefinite, the boolean bean pattern for a property
     * named getDefinite. Nothing else in the class reads or sets it.
     */
    private boolean isGetDefinite = false;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setGetState(String getState) {
        this.getState = getState;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setGetDefinite(boolean getDefinite) {
        isGetDefinite = getDefinite;
    }

    public boolean isGetDefinite() {
        return isGetDefinite;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getItemName() {
        return itemName;
    }

    public String getGetState() {
        // The stored getState is passed through StringUtils.getNullOrStringNum rather than
        // returned as stored. Compare against this getter's output, not against the string that
        // was handed to setGetState.
        return StringUtils.getNullOrStringNum(getState);
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSheetID() {
        return sheetID;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getImageList() {
        return imageList;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
