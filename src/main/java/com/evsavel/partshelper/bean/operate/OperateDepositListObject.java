/*
 * Represents one deposit record for a list screen. It also carries coupon-like amount, name,
 * time-window and threshold fields that are used when a bill is opened against a deposit. It is
 * Serializable and holds a local check flag for selection. Most values are returned as raw
 * strings, but the deposit amount and the applied amount go through
 * StringUtils.getNullOrStringNum.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * 定金列表
 */

public class OperateDepositListObject implements Serializable {

    private String state = "0";         // 0是未使用，1是已使用，2是已申请退款，3是已退款,默认0
    private String code ;               // 单据编号
    private String money;               // 金额

    private String comment;             // 备注
    private String id;
    private String depositID;
    private String depositMoney;        // 定金金额

    private String payeeName;
    private String payeeTime;
    private String refundMoney;
    private String totalMoney;
    private String usedMoney;
    private boolean isCheck = false;

    /**
     * Defaults to the string "0", like state. No getter converts it, so compare it as a string.
     */
    private String canUse = "0";
    // 用定金开单时所使用到的字段
    private String ActMoney;
    private String ActName;
    private String StartTime;
    private String EndTime;
    private String CouContent;
    private String WhereMoney;

    public String getState() {
        return state;
    }

    public String getComment() {
        return comment;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUsedMoney() {
        return usedMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getPayeeTime() {
        return payeeTime;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getCanUse() {
        return canUse;
    }

    /**
     * Besides the check flag, money, depositMoney and depositID are the only fields that can be
     * set, which lets a caller fill a record by hand.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getCode() {
        return code;
    }

    public String getMoney() {
        return money;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setDepositID(String depositID) {
        this.depositID = depositID;
    }

    /**
     * Unlike getMoney, this does not return the raw field; the stored value goes through
     * StringUtils.getNullOrStringNum.
     */
    public String getDepositMoney() {
        return StringUtils.getNullOrStringNum(depositMoney);
    }

    public String getDepositID() {
        return depositID;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getId() {
        return id;
    }

    public String getActMoney() {
        return StringUtils.getNullOrStringNum(ActMoney);
    }

    public String getActName() {
        return ActName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getCouContent() {
        return CouContent;
    }

    public String getWhereMoney() {
        return WhereMoney;
    }
}
