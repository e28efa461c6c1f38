/*
 * Describes one coupon offered at settlement, with money amounts, validity times, a quantity and a
 * selection flag. The flag is the only field a caller can change. Serializable lets the whole
 * coupon travel as one object.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so adding or removing fields changes the computed id, and
 * earlier serialized copies then fail to deserialize.
 */
public class OperateSettleCouponObject implements Serializable {

    private String id;
    private String redQty;
    private String actName;
    private String couContent;
    private String startTime;
    private String actMoney;
    private String whereMoney;
    private String endOffsetDays;
    private String endTime;

    /**
     * Starts false and changes only through setCheck, so a fresh coupon is unselected.
     */
    private boolean isCheck = false;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * actMoney goes through getNullOrStringNum, while whereMoney is returned raw.
     */
    public String getActMoney() {
        return StringUtils.getNullOrStringNum(actMoney);
    }

    public String getWhereMoney() {
        return whereMoney;
    }

    public String getRedQty() {
        return redQty;
    }

    public String getStartTime() {
        return StringUtils.getNullOrString(startTime);
    }

    public String getId() {
        return id;
    }

    public String getEndTime() {
        return StringUtils.getNullOrString(endTime);
    }

    public String getCouContent() {
        return couContent;
    }

    public String getActName() {
        return actName;
    }

    public String getEndOffsetDays() {
        return endOffsetDays;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
