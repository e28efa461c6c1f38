/*
 * Holds a single carSeries text value through one getter and setter pair.
 */
package com.evsavel.partshelper.bean;

/**
 * 车系列表
 *
 */
public class OperateCarSeriesBean {

    private String carSeries;

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

}
