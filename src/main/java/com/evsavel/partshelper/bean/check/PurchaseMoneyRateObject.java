package com.evsavel.partshelper.bean.check;

/**
 * The rate of one part (by part id).
 */
public class PurchaseMoneyRateObject {

    private String id;
    private String rate;

    public String getId() {
        return id;
    }

    public String getRate() {
        return rate;
    }
}
