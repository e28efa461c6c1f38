/*
 * Holds a customer's point data, id, name, integral and integral balance, as strings, each with a
 * getter and a setter. It implements Serializable without declaring a serialVersionUID, so the
 * runtime computes one from the class shape. Adding or removing fields therefore changes that
 * value.
 */
package com.evsavel.partshelper.bean.points;

import java.io.Serializable;

public class PointCustomerObject implements Serializable {
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntegral_balance(String integral_balance) {
        this.integral_balance = integral_balance;
    }

    public String getIntegral_balance() {
        return integral_balance;
    }

    private String id;
    private String name;
    private String integral_balance;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getIntegral() {
        return this.integral;
    }

    private String integral;
}
