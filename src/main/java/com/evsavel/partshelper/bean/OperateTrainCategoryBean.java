/*
 * Holds the id and display name of one training category, read through getters only.
 */
package com.evsavel.partshelper.bean;

/**
 * A training category (tab).
 */
public class OperateTrainCategoryBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
