/*
 * Holds summary figures: a fee string, four double amounts and two int counts. Each is read or
 * written through its own accessor with no computation.
 */
package com.evsavel.partshelper.bean;

public class BusinessDataBean {


    /**
     * todaySameMonthRecharge : 300
     * todaySameMonthCardMoney : 0
     * todaySameMonthDiscountMoeny : 0
     * todaySameMonth : 200
     */

    private String fee;
    /**
     * The four amounts are independent doubles. Nothing here sums them or checks them against each
     * other, as in the sample values above.
     */
    private double todaySameMonth;
    private double todaySameMonthRecharge;
    private double todaySameMonthCardMoney;
    private double todaySameMonthDiscountMoeny;

    /**
     * workerIDNumber and workerIDPersonTime are separate ints that read 0 when unset.
     */
    private int workerIDNumber;

    private int workerIDPersonTime;

    /**
     * fee has only a getter, so in this class it is set only by code that writes the field
     * directly, and it is null until then.
     */
    public String getFee() {
        return fee;
    }

    public double getTodaySameMonthRecharge() {
        return todaySameMonthRecharge;
    }

    public void setTodaySameMonthRecharge(double todaySameMonthRecharge) {
        this.todaySameMonthRecharge = todaySameMonthRecharge;
    }

    public int getWorkerIDPersonTime() {
        return workerIDPersonTime;
    }

    public void setWorkerIDPersonTime(int workerIDPersonTime) {
        this.workerIDPersonTime = workerIDPersonTime;
    }

    public double getTodaySameMonthCardMoney() {
        return todaySameMonthCardMoney;
    }

    public void setTodaySameMonthCardMoney(double todaySameMonthCardMoney) {
        this.todaySameMonthCardMoney = todaySameMonthCardMoney;
    }

    public double getTodaySameMonthDiscountMoeny() {
        return todaySameMonthDiscountMoeny;
    }

    public void setTodaySameMonthDiscountMoeny(double todaySameMonthDiscountMoeny) {
        this.todaySameMonthDiscountMoeny = todaySameMonthDiscountMoeny;
    }

    public int getWorkerIDNumber() {
        return workerIDNumber;
    }

    public void setWorkerIDNumber(int workerIDNumber) {
        this.workerIDNumber = workerIDNumber;
    }

    public double getTodaySameMonth() {
        return todaySameMonth;
    }

    public void setTodaySameMonth(double todaySameMonth) {
        this.todaySameMonth = todaySameMonth;
    }
}
