/*
 * Mutable holder for an insurer's id, name, contactor and contactorPhone, each with a plain getter
 * and setter.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * Serializable works with no extra code because every field is a String; with no declared
 * serialVersionUID the runtime derives one from the class shape, so adding or removing fields
 * changes it.
 */
public class OperateInsurerBean implements Serializable {

    private String id;
    private String name;
    private String contactor;
    private String contactorPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }
}
