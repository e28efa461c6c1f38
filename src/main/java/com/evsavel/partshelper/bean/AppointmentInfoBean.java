package com.evsavel.partshelper.bean;

/**
 * Read-only record of one appointment: the name, the handling manager, the time, the car and a
 * comment, all kept as plain strings that read null when unset.
 */
public class AppointmentInfoBean {

    private String name;
    private String orderManagerName;
    private String orderTime;
    private String orderCar;
    private String orderComment;

    public String getName() {
        return name;
    }

    public String getOrderManagerName() {
        return orderManagerName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderCar() {
        return orderCar;
    }

    public String getOrderComment() {
        return orderComment;
    }
}
