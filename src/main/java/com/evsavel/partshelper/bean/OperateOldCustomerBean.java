/*
 * A serializable holder of a flat set of customer and vehicle fields. Every setter stores its
 * argument unchanged, and every getter returns the stored value, with no computation or
 * validation. Some fields can be read through two getter names that return the same field. Other
 * pairs with near-identical names are separate fields that no method keeps in step.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class structure. Adding, removing or renaming fields changes that value, and instances
 * serialized earlier will then fail to deserialize. All field types here are Strings, ints or
 * booleans, which Java can serialize.
 */
public class OperateOldCustomerBean implements Serializable {

    private String songCarRen; // 送车人
    private String songCarRenPhone;
    private String lastTime;
    private String commercialInsuranceDate;//商业险到期时间
    private String nextCareDate;//下次保养时间
    private String headImgurl;//微信头像
    private String levelId;//客户类型Id
    /**
     * An int, so an unset customer type reads 0. That cannot be told apart from a type explicitly
     * set to 0.
     */
    private int cusromerType;//客户类型
    private String insuranceCompanyID;//客户保险ID
    private String vIN;//车架号
    /**
     * id and iD are two separate fields. setId writes only id and setID writes only iD, so a value
     * stored through one setter is not returned by the other field's getter.
     */
    private String id;
    private String totalIntegral;//总积分
    private String stayInTime;//储值到期日
    private String unitName;//单位名称
    private String customerUnitID;//客户单位ID
    private String creditMoney;//挂账金额
    private String customerName;//客户姓名
    private String stayInMoney;//会员储值
    private String carId;//车ID
    private String nextAuditDate; // 下次年审时间
    private String mobilePhone;//客户手机号
    /**
     * Defaults to 0 when never set, which lies outside the values listed in its comment. Nothing
     * here checks the value on the way in.
     */
    private int sourceType; // 1、通过导入客户方式产生的客户；2、通过售卖出单产生的客户 从2开始自增 3、从预约单过来的预约客户；4、从会员登记进来的客户
    private String wxNickName;//微信昵称
    /**
     * levelID is a different field from levelId above. setLevelID and setLevelId each write only
     * their own field, and neither copies to the other.
     */
    private String levelID;//客户等级ID
    /**
     * birthday1 and birthday are separate fields, as are stayInTime1 and stayInTime. Setting one
     * leaves its counterpart unchanged.
     */
    private String birthday1;//客户生日
    private String stayInTime1;
    private String shopID;//商户ID
    private String birthday;//出生日期
    private String unionID;
    private String tagsName;//标签名
    private String carTypeID;//车型ID
    private String managerID;//操作员ID
    private String milage; // 里程数
    private String cardID; // 会员卡ID
    private String brandLogo;
    private String insuranceCompany;
    private String customerTagID;//客户标签ID
    private String spelling;//拼音
    private String wxOpenID;//微信OpenID
    /**
     * Has a getter but no setter in this class, so no method here can change it, and it stays null
     * unless written without a setter.
     */
    private String wxMiniV2OpenID;
    private String cardCode;//会员卡号
    private String levelName;//会员名称
    private String allinpayUserID;
    private String insuranceExpireDate;//保险到期时间
    private String userName;//操作员姓名
    private String plateNumber;//车牌号
    private String tagsId;
    private String compulsoryInsuranceDate;//交强险到期时间
    /**
     * Read by both getnLevelID() and getNLevelID(), and written only by setNLevelID.
     */
    private String nLevelID;//操作员等级ID
    private String iD;

    private String createTime;
    private String nextCareMilage;
    private String shortSpelling;
    /**
     * Read by both isPerfect() and isIsPerfect(), and written only by setIsPerfect. It is false
     * until set.
     */
    private boolean isPerfect;

    private String unitID;
    private String comment;
    /**
     * An int that defaults to 0, independent of the String totalIntegral. Neither value is derived
     * from the other.
     */
    private int integral;
    private String checkoutMoneyLast;
    private String carModel; // 品牌和型号



    /**
     * Returns the same vIN field as getVIN(), so the two getters always agree.
     */
    public String getvIN() {
        return vIN;
    }

    /**
     * The only accessor for wxMiniV2OpenID; no setter exists.
     */
    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public String getnLevelID() {
        return nLevelID;
    }

    public boolean isPerfect() {
        return isPerfect;
    }

    /**
     * Returns iD, the same field as getID(), not the separate id field returned by getId().
     */
    public String getiD() {
        return iD;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public void setNextCareDate(String nextCareDate) {
        this.nextCareDate = nextCareDate;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public void setHeadImgurl(String headImgurl) {
        this.headImgurl = headImgurl;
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

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    public String getVIN() {
        return vIN;
    }

    /**
     * The parameter is named VIN, but the value is stored in the field vIN through the explicit
     * this. prefix. Both getvIN() and getVIN() see the change.
     */
    public void setVIN(String VIN) {
        this.vIN = VIN;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public void setStayInTime(String stayInTime) {
        this.stayInTime = stayInTime;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCustomerUnitID() {
        return customerUnitID;
    }

    public void setCustomerUnitID(String customerUnitID) {
        this.customerUnitID = customerUnitID;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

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

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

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

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getBirthday1() {
        return birthday1;
    }

    public void setBirthday1(String birthday1) {
        this.birthday1 = birthday1;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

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

    public String getMilage() {
        return milage;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    /**
     * Returns the int integral, not the String totalIntegral. Callers needing both must read them
     * separately.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getCustomerTagID() {
        return customerTagID;
    }

    public void setCustomerTagID(String customerTagID) {
        this.customerTagID = customerTagID;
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

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAllinpayUserID() {
        return allinpayUserID;
    }

    public void setAllinpayUserID(String allinpayUserID) {
        this.allinpayUserID = allinpayUserID;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getTagsId() {
        return tagsId;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.compulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    public String getNLevelID() {
        return nLevelID;
    }

    /**
     * The only writer of nLevelID. Its result is visible through both getnLevelID() and
     * getNLevelID().
     */
    public void setNLevelID(String NLevelID) {
        this.nLevelID = NLevelID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.nextCareMilage = nextCareMilage;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }

    public boolean isIsPerfect() {
        return isPerfect;
    }

    /**
     * The only writer of isPerfect, which updates the results of both isPerfect() and
     * isIsPerfect().
     */
    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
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

    /**
     * Writes iD only. A value passed here is not seen by getId(), which reads the separate id
     * field.
     */
    public void setID(String ID) {
        this.iD = ID;
    }

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public void setCheckoutMoneyLast(String checkoutMoneyLast) {
        this.checkoutMoneyLast = checkoutMoneyLast;
    }

    public String getCarModel() {
        return carModel;
    }

    /**
     * Stores the String as given with no null or format check, like every other setter in this
     * class.
     */
    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }
}
