/*
 * Holds a customer's full profile: identity and contact details, level and tag references,
 * balances and points, social-account identifiers and a province/city/area address. Most members
 * are plain getter/setter pairs, but the ID-document, address and region getters pass their field
 * through StringUtils.getNullOrString instead of returning it directly, and have no setters. Two
 * fields, iD and isPerfect, can each be read through two getters, so those getters always agree.
 * Money amounts and times are kept as text, while type codes and point counts are ints.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

public class OperateCustomerDetailsBean {

    private String unitID;
    private String createTime;
    private String shopID;
    private String lastTime;
    private String lastDate;
    private String customerTime;
    private String shopName;
    private String customerUnitID;
    private String comment;
    private String id;
    private String spelling;
    private String cardCode;
    private String levelID;
    private String levelName;
    private String shortSpelling;
    private String customerName;
    /**
     * Int fields such as cusromerType and sourceType read 0 when never set, unlike the String
     * fields, which read null, so a 0 here cannot be told apart from a missing value.
     */
    private int cusromerType;
    private String customerTagID;
    private String unitName;
    private int sourceType;
    /**
     * stayInMoney, creditMoney, checkoutMoney and money are text, so callers must parse them and
     * handle null before any arithmetic.
     */
    private String stayInMoney;
    private String iDCode;
    private String allinpayUserID;
    private String wxOpenID;
    /**
     * totalIntegral and integral are separate counters with independent setters; nothing in the
     * class keeps them consistent with each other.
     */
    private int totalIntegral;
    private String creditMoney;
    private String stayInTime;
    private String checkoutMoney;
    private String iDType;
    private String mobilePhone;
    private int integral;
    private String headImgurl;
    private String money;
    /**
     * A primitive boolean, so it reads false until setIsPerfect is called.
     */
    private boolean isPerfect;
    private String wxNickName;

    /**
     * iD is a separate field from id above; getiD, getID and setID work on iD only, so the two can
     * hold different values.
     */
    private String iD;
    private String name;
    private String userName;
    private String imgs;
    private String labelName;
    private String managerID;
    private String birthday;
    private String address;


    /**
     * provinceName : 省名称
     * cityName : 市名称
     * areaName : 县区名称
     * province : 省id
     * city : 市id
     * area : 县区id
     */

    private String provinceName;
    private String cityName;
    private String areaName;
    private String province;
    private String city;
    private String area;

    /**
     * Unlike the plain getters, this one passes the field through StringUtils.getNullOrString, so
     * whatever that helper does with null or empty input decides what callers see; the ID-code,
     * address and region getters below work the same way.
     */
    public String getIdType() {

        return StringUtils.getNullOrString(iDType);
    }

    public String getIdCode() {
        return StringUtils.getNullOrString(iDCode);
    }

    public String getAddress() {

        return StringUtils.getNullOrString(address);
    }
    /**
     * There are no setters for iDType, iDCode, address or the six region fields, and nothing in
     * the class assigns them, so they change only through reflection and otherwise stay null.
     */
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


    /**
     * imgs and labelName also have getters only, but they are returned raw, without the
     * getNullOrString wrapping used for the address fields.
     */
    public String getImgs() {

        return imgs;
    }


    /**
     * isPerfect() and isIsPerfect() both read the same field; under JavaBeans naming the first
     * maps to a property called perfect, and the second, paired with setIsPerfect, to one called
     * isPerfect.
     */
    public boolean isPerfect() {
        return isPerfect;
    }


    /**
     * getiD and getID return the same field; by JavaBeans rules getID names the property ID and
     * getiD names iD, and only getID is paired with the setter setID.
     */
    public String getiD() {

        return iD;
    }

    public String getLabelName() {

        return labelName;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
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

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    /**
     * Declared among the methods rather than with the other fields; Java lets the accessors above
     * refer to it wherever it sits.
     */
    private String unionID;

    public String getUnitID() {

        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getCustomerTime() {
        return customerTime;
    }

    public void setCustomerTime(String customerTime) {
        this.customerTime = customerTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCustomerUnitID() {
        return customerUnitID;
    }

    public void setCustomerUnitID(String customerUnitID) {
        this.customerUnitID = customerUnitID;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCusromerType() {
        return cusromerType;
    }

    public void setCusromerType(int cusromerType) {
        this.cusromerType = cusromerType;
    }

    public String getCustomerTagID() {
        return customerTagID;
    }

    public void setCustomerTagID(String customerTagID) {
        this.customerTagID = customerTagID;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public String getAllinpayUserID() {
        return allinpayUserID;
    }

    public void setAllinpayUserID(String allinpayUserID) {
        this.allinpayUserID = allinpayUserID;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public void setStayInTime(String stayInTime) {
        this.stayInTime = stayInTime;
    }

    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public void setCheckoutMoney(String checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    /**
     * Stored and returned as given; no format or length check is made.
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public void setHeadImgurl(String headImgurl) {
        this.headImgurl = headImgurl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Reads the same field as isPerfect() above, so the two getters cannot disagree.
     */
    public boolean isIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
