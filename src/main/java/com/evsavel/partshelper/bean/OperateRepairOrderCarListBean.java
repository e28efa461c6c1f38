/*
 * Holds one vehicle record of a repair order together with its owner, shop, insurance, membership
 * level, WeChat-style identifiers and last-service summary, all as text except two boolean flags.
 * No method derives, parses or checks a value, so dates, money and mileage reach callers exactly
 * as they were stored, nulls included. The class declares only the implicit constructor, so a new
 * instance has every String field null and both flags false. It is Serializable with no
 * serialVersionUID, so the JVM computes one from the class shape, and adding, removing or retyping
 * a field makes instances serialized before the change unreadable.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * 维修单车辆信息
 */
public class OperateRepairOrderCarListBean implements Serializable {


    /**
     * The three Wx fields are independent strings with their own accessors; nothing in the class
     * keeps them consistent with one another.
     */
    private String WxMiniV2OpenID;
    private String WxNickName;
    private String WxOpenID;
    //维护小结
    private String lastTime;
    private String usersName;//维护师傅
    private String checkoutMoneyLast;//本次消费
    private String cardID;//消费卡次
    private String money;//充值卡金额





    /**
     * IDs such as ShopID, ManagerID, CarTypeID, LevelID and InsuranceCompanyID are kept as text,
     * so comparisons must use equals rather than ==, and a null ID must be checked first.
     */
    private String ShopID;
    private String TotalStringegral;
    private String Name;
    private String PlateNumber;
    private String CustomerName;
    private String MobilePhone;
    /**
     * NextCareDate, NextAuditDate and the insurance dates are unparsed strings with no fixed
     * format applied here, so any date arithmetic must parse them first and allow for null.
     */
    private String NextCareDate;
    private String NextCareMilage;
    private String NextAuditDate;
    private String ManagerID;
    /**
     * Milage and NextCareMilage are text, so comparing them as strings ranks "900" above "1000";
     * convert them to numbers before ordering or subtracting.
     */
    private String Milage;
    /**
     * getMoney and setMoney read and write this uppercase Money field, which is a separate field
     * from the lowercase money declared above.
     */
    private String Money;
    private String CardCode;
    private String CarModel;
    private String InsuranceCompanyID;
    private String CarTypeID;
    /**
     * StayInMoney, Money and depositMoney are three separate text amounts; setting one never
     * changes another.
     */
    private String StayInMoney;
    private String LevelID;
    private String CommercialInsuranceDate;
    private String CompulsoryInsuranceDate;
    private String Color;
    private String carID;
    private String customerID;
    private String VIN;
    private String SongCarRen;
    private String SongCarRenPhone;
    private String InsuranceExpireDate;
    private String LevelName;
    private String NLevelID;
    private String ShopName;
    /**
     * Under JavaBeans naming, the accessors isPerfectCar/setPerfectCar and
     * isPerfectCustomer/setPerfectCustomer give the properties perfectCar and perfectCustomer, not
     * the field names; tools that map by property name see those names.
     */
    private boolean isPerfectCar;
    private boolean isPerfectCustomer;




    private String BrandLogo;
    private String insuranceCompanyName;
    /**
     * idType and idCode have getters but no setters, so this class never assigns them; they stay
     * null unless a value is written by reflection.
     */
    private String idType;
    private String idCode;
    /**
     * mobilePhoneReal is a separate field from MobilePhone; each has its own accessors, and
     * nothing copies one into the other.
     */
    private String mobilePhoneReal;
    private String depositMoney;

    public String getIdCode() {
        return idCode;
    }

    public String getIdType() {
        return idType;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        WxMiniV2OpenID = wxMiniV2OpenID;
    }

    public String getWxMiniV2OpenID() {
        return WxMiniV2OpenID;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setWxNickName(String wxNickName) {
        WxNickName = wxNickName;
    }

    public void setWxOpenID(String wxOpenID) {
        WxOpenID = wxOpenID;
    }

    public String getWxNickName() {
        return WxNickName;
    }

    public String getWxOpenID() {
        return WxOpenID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getUsersName() {
        return usersName;
    }

    public void setUsersName(String usersName) {
        this.usersName = usersName;
    }

    /**
     * Returns the flag exactly as stored, which is false until setPerfectCar(true) is called.
     */
    public boolean isPerfectCar() {
        return isPerfectCar;
    }

    public void setPerfectCar(boolean perfectCar) {
        isPerfectCar = perfectCar;
    }

    public boolean isPerfectCustomer() {
        return isPerfectCustomer;
    }

    public void setPerfectCustomer(boolean perfectCustomer) {
        isPerfectCustomer = perfectCustomer;
    }

    public String getManagerID() {
        return ManagerID;
    }

    public void setManagerID(String managerID) {
        ManagerID = managerID;
    }

    public String getMobilePhoneReal() {
        return mobilePhoneReal;
    }

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.mobilePhoneReal = mobilePhoneReal;
    }

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public void setCheckoutMoneyLast(String checkoutMoneyLast) {
        this.checkoutMoneyLast = checkoutMoneyLast;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        BrandLogo = brandLogo;
    }

    public String getCompulsoryInsuranceDate() {
        return CompulsoryInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        CompulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    public String getSongCarRen() {
        return SongCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        SongCarRen = songCarRen;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        InsuranceExpireDate = insuranceExpireDate;
    }

    /**
     * NLevelID is a separate field from LevelID, and LevelName is a third field; setting any one
     * of them leaves the others unchanged.
     */
    public String getNLevelID() {
        return NLevelID;
    }

    public void setNLevelID(String NLevelID) {
        this.NLevelID = NLevelID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMilage() {
        return Milage;
    }

    public void setMilage(String milage) {
        Milage = milage;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * Returns the stored text as is, or null if it was never set; callers that add to it must
     * parse it first.
     */
    public String getTotalStringegral() {
        return TotalStringegral;
    }

    public void setTotalStringegral(String totalStringegral) {
        TotalStringegral = totalStringegral;
    }

    public String getLevelID() {
        return LevelID;
    }

    public void setLevelID(String levelID) {
        LevelID = levelID;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }

    public void setNextCareMilage(String nextCareMilage) {
        NextCareMilage = nextCareMilage;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        CarTypeID = carTypeID;
    }

    public String getCommercialInsuranceDate() {
        return CommercialInsuranceDate;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        CommercialInsuranceDate = commercialInsuranceDate;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what routes the value
     * to the field; without it the parameter would be assigned to itself and the field would stay
     * null. The same holds in setColor, setCardCode, setCarModel, setStayInMoney and setVIN.
     */
    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setCardCode(String CardCode) {
        this.CardCode = CardCode;
    }

    public String getSongCarRenPhone() {
        return SongCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.SongCarRenPhone = songCarRenPhone;
    }

    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.NextAuditDate = nextAuditDate;
    }


    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String CarModel) {
        this.CarModel = CarModel;
    }

    public String getInsuranceCompanyID() {
        return InsuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.InsuranceCompanyID = insuranceCompanyID;
    }

    public String getStayInMoney() {
        return StayInMoney;
    }

    public void setStayInMoney(String StayInMoney) {
        this.StayInMoney = StayInMoney;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /**
     * The VIN is returned as stored, with no length or character check anywhere in this class.
     */
    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getNextCareDate() {
        return NextCareDate;
    }

    public void setNextCareDate(String nextCareDate) {
        this.NextCareDate = nextCareDate;
    }
}
