/*
 * A Serializable set of string fields with getters and setters, filled on one screen and read on
 * another after passing through an Intent. All values, including date, are text, so any check or
 * arithmetic on them needs parsing first.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;

/**
 * Car reception data handed to the check order screen in an Intent.
 */
public class OperateRepairObject implements Serializable {

    private String date;
    /**
     * millge and newMliige are separate fields with their own accessors, and each keeps its name
     * exactly as spelt.
     */
    private String millge;
    private String newMliige;
    private String oil;
    private String serviceId;
    private String serviceName;
    private String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMillge() {
        return millge;
    }

    public void setMillge(String millge) {
        this.millge = millge;
    }

    public String getNewMliige() {
        return newMliige;
    }

    public void setNewMliige(String newMliige) {
        this.newMliige = newMliige;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * serviceId and serviceName are set independently, so nothing here keeps the name matching the
     * id.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
