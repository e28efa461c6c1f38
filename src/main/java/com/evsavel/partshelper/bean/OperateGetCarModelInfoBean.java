/*
 * Carries only a groupId string, readable through its getter.
 */
package com.evsavel.partshelper.bean;

public class OperateGetCarModelInfoBean {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
