/*
 * Carries two read-only flags; with no setter or constructor, a new instance reports false for
 * both.
 */
package com.evsavel.partshelper.bean;

public class CartsPerfectStateObejct {
    private boolean isPerfectCar;
    private boolean isPerfectCustomer;

    public boolean isPerfectCar() {
        return isPerfectCar;
    }

    public boolean isPerfectCustomer() {
        return isPerfectCustomer;
    }
}
