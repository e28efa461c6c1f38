/*
 * Holds the id and name of one project type, read through getters only.
 */
package com.evsavel.partshelper.bean;

/**
 * A project type.
 */
public class ProjectTypeBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
