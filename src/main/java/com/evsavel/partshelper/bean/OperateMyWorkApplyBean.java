/*
 * Entry with id, name, appFunctionID and logo; id and name can be changed, while appFunctionID and
 * logo are read-only.
 */
package com.evsavel.partshelper.bean;

public class OperateMyWorkApplyBean {

    private String id;
    private String name;
    private String appFunctionID;
    private String logo;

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

    /**
     * No setter exists for this field or for logo.
     */
    public String getAppFunctionID() {
        return appFunctionID;
    }

    public String getLogo() {
        return logo;
    }
}
