/*
 * Set of boolean permission flags with matching expiry flags plus a disabled flag, all false until
 * set. isDms, isMarketing and isBigDate each have two getter names for one field but only an
 * isIs-style setter. epc has a getter and no setter.
 */
package com.evsavel.partshelper.bean;

public class AvailableBean{

    /**
     * isDms : true
     * isMarketing : true
     * isBigDate : true
     * epc : true
     * mallDisabled : false
     * isMarketingTime : false
     * isBigDateTime : false
     * isDmsTime : false
     */

    //是否有精友权限
    private boolean isDms;
    //是否有营销权限
    private boolean isMarketing;
    //是否有大账期权限
    private boolean isBigDate;
    /**
     * epc has no setter in this class, so it stays false unless something writes the field
     * directly.
     */
    private boolean epc;
    //是否被平台禁用
    private boolean mallDisabled;
    //营销权限过期
    private boolean isMarketingTime;
    //大账期权限过期
    private boolean isBigDateTime;
    //精友权限过期
    private boolean isDmsTime;

    /**
     * isDms and isIsDms both return the isDms field, and its only setter is setIsDms. isMarketing
     * and isBigDate follow the same pattern.
     */
    public boolean isDms() {
        return isDms;
    }

    public boolean isMarketing() {
        return isMarketing;
    }

    public boolean isBigDate() {
        return isBigDate;
    }

    public boolean isEpc() {
        return epc;
    }

    public boolean isMallDisabled() {
        return mallDisabled;
    }

    public void setMallDisabled(boolean mallDisabled) {
        this.mallDisabled = mallDisabled;
    }

    /**
     * isMarketingTime is kept apart from isMarketing. The class never combines a permission with
     * its expiry flag, so callers check both.
     */
    public boolean isMarketingTime() {
        return isMarketingTime;
    }

    public void setMarketingTime(boolean marketingTime) {
        isMarketingTime = marketingTime;
    }

    public boolean isBigDateTime() {
        return isBigDateTime;
    }

    public void setBigDateTime(boolean bigDateTime) {
        isBigDateTime = bigDateTime;
    }

    public boolean isDmsTime() {
        return isDmsTime;
    }

    public void setDmsTime(boolean dmsTime) {
        isDmsTime = dmsTime;
    }

    public boolean isIsDms() {
        return isDms;
    }

    public void setIsDms(boolean isDms) {
        this.isDms = isDms;
    }

    public boolean isIsMarketing() {
        return isMarketing;
    }

    public void setIsMarketing(boolean isMarketing) {
        this.isMarketing = isMarketing;
    }

    public boolean isIsBigDate() {
        return isBigDate;
    }

    public void setIsBigDate(boolean isBigDate) {
        this.isBigDate = isBigDate;
    }

}
