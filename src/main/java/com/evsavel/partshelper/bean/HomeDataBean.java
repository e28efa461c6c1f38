/*
 * Holds a set of summary figures as stored values with no computation. It keeps subscription
 * counts for today and overall, real money for today and for the current month, and counts for
 * replies, messages and customers without users. It also holds an app photo and a list of shop
 * photos. Counts are ints and money values are doubles, and every field is returned exactly as
 * set.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class HomeDataBean {

    /**
     * subscribe : 2
     * sameMonthRealMoney : 6599
     * todaySubscribe : 3
     * todayRealMoney : 4399
     * noUsersCustomer : 1
     * reply : 3
     */

    private int message;
    /**
     * appPhoto and shopPhoto, like message, are not in the sample above. shopPhoto is a list of
     * strings that stays null until setShopPhoto runs.
     */
    private String appPhoto;
    private int subscribe;
    /**
     * Money values are doubles, so the sample's 6599 and 4399 read back as 6599.0 and 4399.0
     * unless they are formatted.
     */
    private double sameMonthRealMoney;
    private int todaySubscribe;
    private double todayRealMoney;
    private int noUsersCustomer;
    private int reply;
    private List<String> shopPhoto;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getAppPhoto() {
        return appPhoto;
    }

    public void setAppPhoto(String appPhoto) {
        this.appPhoto = appPhoto;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public double getSameMonthRealMoney() {
        return sameMonthRealMoney;
    }

    public void setSameMonthRealMoney(double sameMonthRealMoney) {
        this.sameMonthRealMoney = sameMonthRealMoney;
    }

    public int getTodaySubscribe() {
        return todaySubscribe;
    }

    public void setTodaySubscribe(int todaySubscribe) {
        this.todaySubscribe = todaySubscribe;
    }

    public double getTodayRealMoney() {
        return todayRealMoney;
    }

    public void setTodayRealMoney(double todayRealMoney) {
        this.todayRealMoney = todayRealMoney;
    }

    public int getNoUsersCustomer() {
        return noUsersCustomer;
    }

    public void setNoUsersCustomer(int noUsersCustomer) {
        this.noUsersCustomer = noUsersCustomer;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public List<String> getShopPhoto() {
        return shopPhoto;
    }

    public void setShopPhoto(List<String> shopPhoto) {
        this.shopPhoto = shopPhoto;
    }

}
