/*
 * A mutable figure with a getter and a setter for every field. rate is stored rather than computed
 * from money and lastMoney, so setting either amount does not update it, and all values are text.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * One figure of the general overview (this period, last period, rate).
 */
public class GeneralOverviewItemObject {

    private String lastMoney;
    private String money;
    private String rate;
    private String title;
    /**
     * unit is a separate label string, so the amounts themselves carry no unit text.
     */
    private String unit;

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
