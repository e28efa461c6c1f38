/*
 * Describes one recommended package with its ids, creation time, name, batch marker and state, all
 * as strings. Only id and package name have setters, and the rest stay null unless filled by
 * reflection.
 */
package com.evsavel.partshelper.bean.check;

public class OperateRecommendObejct {

    private String unionID;
    private String createTime;
    private String id;
    private String packageName;
    private String isBatch;
    private String state;

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public String getState() {
        return state;
    }
}
