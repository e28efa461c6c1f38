/*
 * Read-only result carrying an isDownLoad flag plus typeId, typeName and erpId strings.
 */
package com.evsavel.partshelper.bean;

public class OperateIsBindCloudBean {

    private boolean isDownLoad;
    private String typeId;
    private String typeName;
    private String erpId;

    /**
     * The flag is a primitive boolean, so it reads false when never assigned.
     */
    public boolean getIsDownLoad() {
        return isDownLoad;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getErpId() {
        return erpId;
    }
}
