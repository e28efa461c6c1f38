/*
 * Holds one set of statistics counters: sums for circulation, claims and uses, share and sheet
 * counts, a realMoney amount, a look count and a customerInfoCount. The sample in the class body
 * also has an echo key, which has no field here. Every value is a primitive, so a value that was
 * never set reads as 0 or 0.0, never null.
 */
package com.evsavel.partshelper.bean;

public class StatisticalDataBean {
//    {"echo":1,"circulationSum":1,"alreadyLedSum":1,"share":4,"sheet":3,"useNumberSum":1,"realMoney":0,"look":0,"customerInfoCount":0}

    private int circulationSum;
    private int alreadyLedSum;
    private int share;
    private int sheet;
    private int useNumberSum;
    /**
     * realMoney is the only double; every other counter is an int.
     */
    private double realMoney;
    private int look;
    private int customerInfoCount;
//    look	会员账户查看二维码
//    customerInfoCount	消费卡买卡数量

    public int getCirculationSum() {
        return circulationSum;
    }

    public void setCirculationSum(int circulationSum) {
        this.circulationSum = circulationSum;
    }

    public int getAlreadyLedSum() {
        return alreadyLedSum;
    }

    public void setAlreadyLedSum(int alreadyLedSum) {
        this.alreadyLedSum = alreadyLedSum;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getSheet() {
        return sheet;
    }

    public void setSheet(int sheet) {
        this.sheet = sheet;
    }

    public int getUseNumberSum() {
        return useNumberSum;
    }

    public void setUseNumberSum(int useNumberSum) {
        this.useNumberSum = useNumberSum;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getCustomerInfoCount() {
        return customerInfoCount;
    }

    public void setCustomerInfoCount(int customerInfoCount) {
        this.customerInfoCount = customerInfoCount;
    }
}
