/*
 * Describes one coupon by amount, name, validity window, content text and threshold amount, all
 * kept as strings, plus a local selection flag. Only the flag can be changed; the coupon data has
 * getters only.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 优惠券
 */

public class OperateCouponObject {
    private String ID;
    private String ActMoney;
    private String ActName;
    private String StartTime;
    private String EndTime;
    private String CouContent;
    private String WhereMoney;
    /**
     * Starts false on each new instance and is kept on the object itself, not derived from the
     * coupon data.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return ID;
    }

    public String getActMoney() {
        return ActMoney;
    }

    public String getActName() {
        return ActName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getCouContent() {
        return CouContent;
    }

    public String getWhereMoney() {
        return WhereMoney;
    }

}
