/*
 * Pairs a vehicle's id with its plate number, both mutable strings with getters and setters that
 * stay null until set.
 */
package com.evsavel.partshelper.bean;

public class AppointmentVehicleBean {

    private String id;
    private String plateNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
