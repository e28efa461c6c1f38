/*
 * Holds the filter choices for a work order list: entry channel, business tags, payee, a comment,
 * and start and end bounds for three time ranges. Every field has a setter and a getter, and each
 * getter passes its value through StringUtils.getNullOrString, so callers read the normalised
 * form. It implements Serializable so the whole filter can travel as one object.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

public class OperateWorkOrderSiftObject implements Serializable {

    private String shopWay;//进店方式
    private String bizTags;//业务分类
    private String lastPayeeName;//收款人
    /**
     * Three start and end pairs, for bill date, last payment time and finished time. Each bound is
     * set on its own, and the class never checks that a start precedes its end.
     */
    private String billDateStartTime;
    private String billDateEndTime;
    private String lastPayTimeStartTime;
    private String lastPayTimeEndTime;
    private String finishedTimeStartTime;
    private String finishedTimeEndTime;
    private String comment;

    /**
     * Setters store whatever they receive, including null, unchanged; normalising happens only on
     * read.
     */
    public void setBizTags(String bizTags) {
        this.bizTags = bizTags;
    }

    public void setShopWay(String shopWay) {
        this.shopWay = shopWay;
    }

    public void setLastPayeeName(String lastPayeeName) {
        this.lastPayeeName = lastPayeeName;
    }

    public void setBillDateStartTime(String billDateStartTime) {
        this.billDateStartTime = billDateStartTime;
    }

    public void setBillDateEndTime(String billDateEndTime) {
        this.billDateEndTime = billDateEndTime;
    }

    public void setLastPayTimeStartTime(String lastPayTimeStartTime) {
        this.lastPayTimeStartTime = lastPayTimeStartTime;
    }

    public void setLastPayTimeEndTime(String lastPayTimeEndTime) {
        this.lastPayTimeEndTime = lastPayTimeEndTime;
    }

    public void setFinishedTimeStartTime(String finishedTimeStartTime) {
        this.finishedTimeStartTime = finishedTimeStartTime;
    }

    public void setFinishedTimeEndTime(String finishedTimeEndTime) {
        this.finishedTimeEndTime = finishedTimeEndTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Because every getter normalises, a value set and read back may differ from what was passed
     * in.
     */
    public String getBizTags() {
        return StringUtils.getNullOrString(bizTags);
    }

    public String getShopWay() {
        return StringUtils.getNullOrString(shopWay);
    }

    public String getLastPayeeName() {
        return StringUtils.getNullOrString(lastPayeeName);
    }

    public String getBillDateStartTime() {
        return StringUtils.getNullOrString(billDateStartTime);
    }

    public String getBillDateEndTime() {
        return StringUtils.getNullOrString(billDateEndTime);
    }

    public String getLastPayTimeStartTime() {
        return StringUtils.getNullOrString(lastPayTimeStartTime);
    }

    public String getLastPayTimeEndTime() {
        return StringUtils.getNullOrString(lastPayTimeEndTime);
    }

    public String getFinishedTimeStartTime() {
        return StringUtils.getNullOrString(finishedTimeStartTime);
    }

    public String getFinishedTimeEndTime() {
        return StringUtils.getNullOrString(finishedTimeEndTime);
    }

    public String getComment() {
        return StringUtils.getNullOrString(comment);
    }
}
