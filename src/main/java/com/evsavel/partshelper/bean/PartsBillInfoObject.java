/*
 * Read-only holder of five credit and balance values stored as strings. With getters but no
 * setters or constructor, its private fields can be filled only by writing them directly, for
 * example by reflection.
 */
package com.evsavel.partshelper.bean;

public class PartsBillInfoObject {
    private String credit_end_time;
    private String credit_limit;
    private String balance;
    private String available_amount;
    private String used_limit;

    public String getCredit_end_time() {
        return credit_end_time;
    }

    public String getUsed_limit() {
        return used_limit;
    }

    public String getBalance() {
        return balance;
    }

    public String getCredit_limit() {
        return credit_limit;
    }

    public String getAvailable_amount() {
        return available_amount;
    }
}
