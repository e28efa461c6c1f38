/*
 * Holds six summary figures for a group booking: the fail, share, look and successSheet counts,
 * the buyer count and realMoney. They have the same names and types as the top-level figures of
 * GroupDetailsBean, but this class carries no item or customer list and does not implement
 * Serializable.
 */
package com.evsavel.partshelper.bean;

public class GroupBookingDateDetailsBean {

    /**
     * fail : 2
     * share : 5
     * realMoney : 75000
     * buyPersonCount : 6
     * look : 0
     * successSheet : 1
     */

    private int fail;
    private int share;
    /**
     * realMoney is the only double here, so the sample's 75000 reads back as 75000.0.
     */
    private double realMoney;
    private int buyPersonCount;
    private int look;
    private int successSheet;

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public int getBuyPersonCount() {
        return buyPersonCount;
    }

    public void setBuyPersonCount(int buyPersonCount) {
        this.buyPersonCount = buyPersonCount;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getSuccessSheet() {
        return successSheet;
    }

    public void setSuccessSheet(int successSheet) {
        this.successSheet = successSheet;
    }
}
