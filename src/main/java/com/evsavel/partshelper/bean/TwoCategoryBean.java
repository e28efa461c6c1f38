package com.evsavel.partshelper.bean;

/**
 * Second-level category of the parts list query.
 */
public class TwoCategoryBean {

    private String categoryCode;
    private String name;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getName() {
        return name;
    }
}
