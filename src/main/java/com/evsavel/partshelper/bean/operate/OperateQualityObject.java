/*
 * Represents one quality check item on a work sheet, with its inspector, time, worker and comment.
 * The inspection status is stored as text and exposed through getCheck as a three-state Boolean.
 * isChoose is a separate selection flag. Text getters for person, time, worker and comment pass
 * through StringUtils.getNullOrString.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class OperateQualityObject {
    private String itemName;
    private String isCheck;     //是否检验   true/false
    private String checkPerson;
    private String checkTime;
    private String sheetID;
    private String ID;
    private String checkPersonID;

    /**
     * Selection state kept apart from the inspection status; setting one never touches the other.
     */
    private boolean isChoose;
    private String workerName;
    private String checkComment;

    public void setCheckPersonID(String checkPersonID) {
        this.checkPersonID = checkPersonID;
    }

    public String getCheckPersonID() {
        return checkPersonID;
    }

    /**
     * Stores the raw text form. getCheck interprets it, so pass "true" to mark the item inspected.
     */
    public void setCheck(String check) {
        isCheck = check;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setCheckComment(String checkComment) {
        this.checkComment = checkComment;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Returns null, true or false rather than a primitive. A caller that unboxes the result into a
     * boolean throws NullPointerException in the null case.
     */
    public Boolean getCheck() {
        if (StringUtils.isEmpty(isCheck)){
            return null;
        } else{
            // The comparison is exact and case-sensitive. "true" gives true, while "TRUE", "yes"
            // or any other non-empty text gives false.
            if (isCheck.equals("true")){
                return true;
            }else{
                return false;
            }
        }
    }

    public String getItemName() {
        return itemName;
    }

    public String getCheckPerson() {
        return StringUtils.getNullOrString(checkPerson);
    }

    public String getCheckTime() {
        return StringUtils.getNullOrString(checkTime);
    }

    public String getSheetID() {
        return sheetID;
    }

    public String getID() {
        return ID;
    }

    public String getWorkerName() {
        return StringUtils.getNullOrString(workerName);
    }

    public String getCheckComment() {
        return StringUtils.getNullOrString(checkComment);
    }
}
