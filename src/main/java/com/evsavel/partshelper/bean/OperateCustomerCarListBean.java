/*
 * Read-only summary of one customer car with id, plateNumber, carModel and brandLogo strings;
 * nothing in the class assigns them, so unset fields stay null.
 */
package com.evsavel.partshelper.bean;

public class OperateCustomerCarListBean {

    private String id;
    private String plateNumber;
    private String carModel;
    private String brandLogo;

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
