/*
 * Holds a customer profile: identifiers, contact and birthday fields, level and tag references,
 * balances, points and a province/city/area address. Most members are plain getter/setter pairs;
 * the ID-document, address and region getters pass their field through StringUtils.getNullOrString
 * and have no setters. The class also carries look-alike fields that are stored separately, such
 * as id and iD, levelId and levelID, birthday and birthday1, and stayInTime and stayInTime1, so
 * setting one leaves its twin unchanged.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

public class OperateCustomerExistBean {
    private String id;
    private String comment;
    private String createTime;
    private String customerName;
    private String unitID;
    private String customerUnitID;
    private String customerTagID;
    private String spelling;
    private String lastTime;
    private String wxOpenID;
    private String shortSpelling;
    /**
     * cusromerType, integral, totalIntegral and sourceType are ints that read 0 when never set, so
     * 0 cannot be told apart from a missing value; the String fields read null instead.
     */
    private int cusromerType;
    private String unitName;
    private String unionID;
    private String cardCode;
    private int integral;
    private int totalIntegral;
    private String stayInTime;
    private String shopID;
    /**
     * stayInMoney and creditMoney are text, so callers must parse them, and handle null, before
     * any arithmetic.
     */
    private String stayInMoney;
    private String creditMoney;
    private String iD;
    private String mobilePhone;
    private String address;
    private String headImgurl;
    private String wxNickName;
    private String birthday;
    private String birthday1;
    private String managerID;
    private String allinpayUserID;
    private String levelID;
    /**
     * A primitive boolean, so it reads false until setIsPerfect assigns it.
     */
    private boolean isPerfect;
    private String stayInTime1;
    private int sourceType;
    private String tagsId;

    /**
     * isPerfect() and isIsPerfect() read the same field; JavaBeans naming gives them the property
     * names perfect and isPerfect, and only the second has a matching setter.
     */
    public boolean isPerfect() {
        return isPerfect;
    }

    /**
     * getiD and getID both return iD, a different field from id; getId and setId touch only id, so
     * the two identifiers are set and read independently.
     */
    public String getiD() {

        return iD;
    }

    /**
     * Returns the field through StringUtils.getNullOrString rather than raw, so that helper's
     * handling of null decides the result; there is no setter, and nothing in the class assigns
     * iDCode or iDType, so only reflection can fill them.
     */
    public String getiDCode() {
        return StringUtils.getNullOrString(iDCode);
    }

    public String getiDType() {
        return StringUtils.getNullOrString(iDType);
    }


    /**
     * Fields declared after the methods that read them; Java resolves them across the whole class
     * body, so their position has no effect.
     */
    private String iDCode;
    private String iDType;
    private String levelName;

    private String provinceName;
    private String cityName;
    private String areaName;
    private String province;
    private String city;
    private String area;
    /**
     * levelId is separate from levelID above, and each has its own getter and setter, so a value
     * set through one pair is not visible through the other.
     */
    private String levelId;
    private String tagsName;

    /**
     * The address and region getters wrap their fields the same way as the ID getters, and these
     * fields likewise have no setters; tagsName, though declared with them, is returned raw and
     * has a setter.
     */
    public String getAddress() {
        return StringUtils.getNullOrString(address);
    }

    public String getProvinceName() {
        return StringUtils.getNullOrString(provinceName);
    }

    public String getCityName() {
        return StringUtils.getNullOrString(cityName);
    }

    public String getAreaName() {
        return StringUtils.getNullOrString(areaName);
    }

    public String getProvince() {
        return StringUtils.getNullOrString(province);
    }

    public String getCity() {
        return StringUtils.getNullOrString(city);
    }

    public String getArea() {
        return StringUtils.getNullOrString(area);
    }


    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    /**
     * stayInTime1 is independent of stayInTime; neither accessor pair copies one into the other or
     * derives one from the other.
     */
    public String getStayInTime1() {

        return stayInTime1;
    }

    public void setStayInTime1(String stayInTime1) {
        this.stayInTime1 = stayInTime1;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public void setHeadImgurl(String headImgurl) {
        this.headImgurl = headImgurl;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public int getCusromerType() {
        return cusromerType;
    }

    public void setCusromerType(int cusromerType) {
        this.cusromerType = cusromerType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public void setStayInTime(String stayInTime) {
        this.stayInTime = stayInTime;
    }

    public String getCustomerTagID() {
        return customerTagID;
    }

    public void setCustomerTagID(String customerTagID) {
        this.customerTagID = customerTagID;
    }

    public String getCustomerUnitID() {
        return customerUnitID;
    }

    public void setCustomerUnitID(String customerUnitID) {
        this.customerUnitID = customerUnitID;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getAllinpayUserID() {
        return allinpayUserID;
    }

    public void setAllinpayUserID(String allinpayUserID) {
        this.allinpayUserID = allinpayUserID;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTagsId() {
        return tagsId;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    /**
     * Declared among the methods; its accessors just above work the same wherever the field sits.
     */
    private String userName;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    /**
     * Stored and returned unchanged; no format check is applied.
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    /**
     * Reads the same field as isPerfect(), so the two cannot disagree.
     */
    public boolean isIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }


    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    /**
     * birthday1 is held apart from birthday, and this pair reads and writes only birthday1.
     */
    public String getBirthday1() {
        return birthday1;
    }

    public void setBirthday1(String birthday1) {
        this.birthday1 = birthday1;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}
