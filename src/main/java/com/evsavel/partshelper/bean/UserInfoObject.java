/*
 * Has setters only, so no value is ever read back through a method. Whatever turns the object into
 * text has to read the fields directly, which makes the field names themselves, such as
 * shop_user_name and companyID, the keys the receiving side sees.
 */
package com.evsavel.partshelper.bean;

/**
 * User data written as JSON into the web promotion page address.
 */
public class UserInfoObject {

    /**
     * accessToken and token are separate fields, and neither setter fills the other, so set each
     * one the reader expects.
     */
    private String accessToken;
    private String companyID;
    private String erpId;
    private String id;
    private String shopId;
    private String shopName;
    private String shop_user_name;
    private String systemType;
    private String token;
    private String userId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShop_user_name(String shop_user_name) {
        this.shop_user_name = shop_user_name;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
