/*
 * Describes one construction work item: station and item identity, work name, price, before and
 * after image strings, and a check state with who checked it, when and with what remark. Every
 * field is read-only. checkTime is the only value filtered through a helper, and isCheck is the
 * only primitive.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class ConstructProjectDetailObject {
    private String id;
    private String comment;
    private String createTime;
    private String stationID;
    private String stationCode;
    private String stationName;
    private String workName;
    private String salePrice;
    private String checkComment;
    private String itemName;
    private String itemCode;
    private String itemStation;
    /**
     * A primitive boolean, so it reads false when never set rather than null; its getter is
     * getIsCheck, not isCheck.
     */
    private boolean isCheck;
    private String checkPerson;
    private String checkTime;
    private String checkPersonID;
    /**
     * Before and after images are each one string, not a list, so any splitting has to happen
     * outside this class.
     */
    private String listBeforeImg;
    private String listAfterImg;


    public String getItemCode() {
        return itemCode;
    }

    public String getCheckPersonID() {
        return checkPersonID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getId() {
        return id;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public String getWorkName() {
        return workName;
    }

    /**
     * Filters checkTime through StringUtils.getNullOrString, so callers get that helper's result
     * rather than the raw field; this matters for unchecked items whose time may be absent.
     */
    public String getCheckTime() {
        return StringUtils.getNullOrString(checkTime);
    }

    public String getItemStation() {
        return itemStation;
    }

    public String getCheckComment() {
        return checkComment;
    }

    public String getStationID() {
        return stationID;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getListAfterImg() {
        return listAfterImg;
    }

    public String getStationName() {
        return stationName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }

    public String getListBeforeImg() {
        return listBeforeImg;
    }
}
