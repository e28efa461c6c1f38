/*
 * A purchase application built through setters. name, number, status, time, count and goods can be
 * read back, while cgStatus and thStatus have setters only and are never read through this class's
 * methods.
 */
package com.evsavel.partshelper.bean.znc;

import java.util.ArrayList;

/**
 * A purchase application (test data).
 */
public class PurchasingApplyObject {

    private String cgStatus;
    /**
     * count is a string set independently of goods, so it need not equal goods.size().
     */
    private String count;
    /**
     * setGoods keeps the caller's list itself, so later changes to that list show up here.
     */
    private ArrayList<PurchasDetailGoodsObject> goods;
    private String name;
    private String number;
    private String status;
    private String thStatus;
    private String time;

    public void setCgStatus(String cgStatus) {
        this.cgStatus = cgStatus;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<PurchasDetailGoodsObject> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<PurchasDetailGoodsObject> goods) {
        this.goods = goods;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThStatus(String thStatus) {
        this.thStatus = thStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
