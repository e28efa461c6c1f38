/*
 * Holds one car series string, read and written through a plain getter and setter.
 */
package com.evsavel.partshelper.bean;

public class CarSeriesBean {
    private String carSeries;

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }
}
