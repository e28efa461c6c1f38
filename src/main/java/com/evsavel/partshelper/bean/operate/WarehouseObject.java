/*
 * Describes one warehouse as strings: storage name, address, contacts, telephone, shop and union
 * ids, operate id, sort id, default flag, creation time and comment. Each field has only a getter,
 * which returns it without null handling, and the class holds no logic.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 经营 仓库
 */
public class WarehouseObject {
    /**
     * isDefault and sortID are strings as well, so the caller must parse them before using them as
     * a flag or for ordering.
     */
    private String isDefault;
    private String unionID;
    private String address;
    private String createTime;
    private String operateID;
    private String sortID;
    private String storageName;

    public String getIsDefault() {
        return isDefault;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperateID() {
        return operateID;
    }

    public String getSortID() {
        return sortID;
    }

    public String getShopID() {
        return shopID;
    }

    public String getContacts() {
        return contacts;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    private String shopID;
    private String contacts;
    private String telePhone;
    private String id;
    private String comment;

}
