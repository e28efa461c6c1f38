/*
 * Holds one deposit record with its code, customer and contact data, payee, sale and manager
 * names, times, total money, comment, level and two WeChat-style open ids, all as read-only
 * strings. No getter alters its value.
 */
package com.evsavel.partshelper.bean.operate;

public class DepositDetailObject {

    /**
     * Most fields start with a capital letter, but managerName, cName, wxOpenID and wxMiniV2OpenID
     * do not. Getter names follow the field names, so cName is read with getcName.
     */
    private String Code;
    private String CustomerPhone;
    private String CustomerID;
    private String CreateTime;
    private String PayeeName;
    private String TotalMoney;
    private String ID;
    private String CustomerName;
    private String PayeeTime;
    private String Comment;
    private String SaleName;
    private String WxNickName;
    private String managerName;
    private String cName;
    private String LevelName;
    /**
     * wxOpenID and wxMiniV2OpenID are separate values; each getter returns only its own field and
     * never falls back to the other.
     */
    private String wxOpenID;
    private String wxMiniV2OpenID;

    public String getWxOpenID() {
        return wxOpenID;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public String getComment() {
        return Comment;
    }

    public String getPayeeTime() {
        return PayeeTime;
    }

    public String getWxNickName() {
        return WxNickName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getPayeeName() {
        return PayeeName;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getCode() {
        return Code;
    }

    public String getSaleName() {
        return SaleName;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public String getcName() {
        return cName;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }
}
