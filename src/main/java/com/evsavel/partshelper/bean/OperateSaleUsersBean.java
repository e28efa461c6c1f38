package com.evsavel.partshelper.bean;

/**
 * A sales person the order can be credited to.
 */
public class OperateSaleUsersBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
