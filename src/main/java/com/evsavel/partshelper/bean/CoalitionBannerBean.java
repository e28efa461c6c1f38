/*
 * One banner entry: an id and an icon string, both read-only.
 */
package com.evsavel.partshelper.bean;

public class CoalitionBannerBean {

    private String id;
    private String icon;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
