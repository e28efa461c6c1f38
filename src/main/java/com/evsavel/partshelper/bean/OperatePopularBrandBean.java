/*
 * Read-only pair of a brand name and a logo string.
 */
package com.evsavel.partshelper.bean;

public class OperatePopularBrandBean {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
