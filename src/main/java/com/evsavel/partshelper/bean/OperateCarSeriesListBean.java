/*
 * Holds a single carModel string, readable through its getter only.
 */
package com.evsavel.partshelper.bean;

public class OperateCarSeriesListBean {

    private String carModel;

    public String getCarModel() {
        return carModel;
    }
}
