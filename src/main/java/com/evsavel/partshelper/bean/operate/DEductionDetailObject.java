/*
 * Bundles a set of commission and sales figures, each a read-only string, in three groups: overall
 * fields, fields ending in Today and fields ending in Month. Nothing is computed or defaulted
 * here; every getter returns its field as stored. As a result, totals such as totalToday or
 * totalMonthCurrent are never checked against their parts.
 */
package com.evsavel.partshelper.bean.operate;

public class DEductionDetailObject {

    /**
     * xiaoshou, shigong, shouka and jeidai each have a matching field ending in Today below;
     * huizong, jrtc and leijiticheng have none.
     */
    private String xiaoshou;
    private String shigong;
    private String shouka;
    private String jeidai;
    private String huizong;
    private String jrtc;
    private String leijiticheng;
    private String saleToday;
    private String saleMonth;
    private String shopToday;
    private String shopMonth;

    private String jeidaiToday;
    private String shigongToday;
    private String shoukaToday;
    private String xiaoshouToday;

    /**
     * work, card and recp come in Today and Month pairs, as do sale and shop; totalToday pairs
     * with totalMonthCurrent, as there is no field named totalMonth.
     */
    private String totalToday;
    private String workMonth;
    private String cardMonth;
    private String recpMonth;
    private String totalMonthCurrent;
    private String workToday;
    private String cardToday;
    private String recpToday;

    public String getSaleMonth() {
        return saleMonth;
    }

    public String getTotalToday() {
        return totalToday;
    }

    public String getWorkToday() {
        return workToday;
    }

    public String getSaleToday() {
        return saleToday;
    }

    public String getCardToday() {
        return cardToday;
    }

    public String getRecpToday() {
        return recpToday;
    }

    public String getTotalMonthCurrent() {
        return totalMonthCurrent;
    }

    public String getWorkMonth() {
        return workMonth;
    }

    public String getCardMonth() {
        return cardMonth;
    }

    public String getRecpMonth() {
        return recpMonth;
    }

    public String getShopMonth() {
        return shopMonth;
    }

    public String getShopToday() {
        return shopToday;
    }

    public String getJrtc() {
        return jrtc;
    }

    public String getJeidaiToday() {
        return jeidaiToday;
    }

    public String getShigongToday() {
        return shigongToday;
    }

    public String getShoukaToday() {
        return shoukaToday;
    }

    public String getXiaoshouToday() {
        return xiaoshouToday;
    }

    public String getHuizong() {
        return huizong;
    }

    public String getLeijiticheng() {
        return leijiticheng;
    }

    public String getXiaoshou() {
        return xiaoshou;
    }

    public String getShigong() {
        return shigong;
    }

    public String getShouka() {
        return shouka;
    }

    public String getJeidai() {
        return jeidai;
    }
}
