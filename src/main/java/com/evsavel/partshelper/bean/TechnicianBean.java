package com.evsavel.partshelper.bean;

/**
 * A technician who can take an appointment.
 */
public class TechnicianBean {

    private String id;
    private String name;
    private String position;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
