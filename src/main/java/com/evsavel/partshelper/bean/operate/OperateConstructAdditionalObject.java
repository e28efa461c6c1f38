/*
 * Carries construction-order counts by status (checking, paused, waiting, working, finished,
 * failed check and undispatched), plus car, item and item-count figures, all as strings. totalCont
 * holds another instance of this same class for the totals. That nesting can repeat to any depth
 * and is null where absent.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

public class OperateConstructAdditionalObject implements Serializable {
    private String checking;
    private String total;
    private String pauseCheck;
    private String pauseWork;
    private String waitwork;
    private String working;
    private String finished;
    private String checkUnQualified;
    private String unDispatch;
    /**
     * This field refers to its own class, so a chain of getTotalCont calls ends at the first null.
     */
    private OperateConstructAdditionalObject totalCont;// 总数

    private String carCount;// 在厂车辆数

    private String itemsCount;// 项目数
    private String itemCount;// 项次

    /**
     * itemCount and carCount go through StringUtils.getNullOrStringNum, while itemsCount and the
     * status counts are returned raw.
     */
    public String getItemCount() {
        return StringUtils.getNullOrStringNum(itemCount);
    }

    public String getChecking() {
        return checking;
    }

    public String getTotal() {
        return total;
    }

    public String getPauseCheck() {
        return pauseCheck;
    }

    public String getPauseWork() {
        return pauseWork;
    }

    public String getWaitwork() {
        return waitwork;
    }

    public String getWorking() {
        return working;
    }

    public String getFinished() {
        return finished;
    }

    public String getCheckUnQualified() {
        return checkUnQualified;
    }

    public String getUnDispatch() {
        return unDispatch;
    }

    public OperateConstructAdditionalObject getTotalCont() {
        return totalCont;
    }

    public String getCarCount() {
        return StringUtils.getNullOrStringNum(carCount);
    }

    public String getItemsCount() {
        return itemsCount;
    }
}
