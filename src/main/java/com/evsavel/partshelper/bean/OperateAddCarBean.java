/*
 * Holds customer, membership card, vehicle, insurance and service data for one car record. Each
 * field is a mutable String with a getter and a setter, and nothing is validated. Dates, mileages,
 * money and points are all kept as raw text, so callers parse and format them. Field declarations
 * are spread through the class body, some after the accessors that use them; Java resolves fields
 * regardless of declaration order, so moving them changes nothing.
 */
package com.evsavel.partshelper.bean;

public class OperateAddCarBean {
    private String ShopName;//店铺名称
    private String CarModel;//车型
    /**
     * NLevelID and LevelID are separate fields with their own accessors, so setting one never
     * changes the other.
     */
    private String NLevelID;
    private String CardCode;//会员卡号
    private String BrandLogo;//图片地址
    private String MobilePhone;//手机号
    private String NextAuditDate;//年审日期
    private String InsuranceCompanyID;//保险公司唯一标识
    private String cardID;//会员卡唯一标识
    private String StayInMoney;//停留资金
    private String NextCareDate;//下次时间
    private String insuranceCompanyName;//保险公司名称
    private String Name;//会员名称
    private String CommercialInsuranceDate;//商业险
    private String CustomerName;//客户名称
    private String CompulsoryInsuranceDate;//交强险
    private String Color;
    private String TotalStringegral;
    private String LevelID;
    private String Milage;
    private String VIN;
    private String SongCarRen;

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

    /**
     * InsuranceExpireDate is declared after this accessor pair, which is allowed because instance
     * methods may refer to fields declared later in the class.
     */
    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        InsuranceExpireDate = insuranceExpireDate;
    }

    private String InsuranceExpireDate;//保险过期日期
    private String PlateNumber;//车牌号
    private String NextCareMilage;//下次保养里程
    private String customerID;//客户唯一标识
    private String carID;//车唯一标识
    private String LevelName;//级别名称
    /**
     * Money is text, like StayInMoney, so it can be null or non-numeric; convert it before doing
     * arithmetic.
     */
    private String Money;//金额
    private String SongCarRenPhone;

    public String getNLevelID() {
        return NLevelID;
    }

    /**
     * The this. qualifier is needed because parameter NLevelID has the field's exact name; without
     * it the field would stay null.
     */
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

    /**
     * This setter has the same shadowing as setNLevelID, so this.carID is required; setters whose
     * parameter differs only by case, such as setMoney, can assign directly.
     */
    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Milage and NextCareMilage are both text, so comparing them needs numeric parsing first; as
     * strings, "900" sorts after "1200" because '9' is greater than '1'.
     */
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

    /**
     * Reads CarTypeID, whose declaration comes after these accessors.
     */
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

    public void setPlateNumber(String plateNumber) {
        PlateNumber = plateNumber;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }


    /**
     * Placing this field after the accessors has no effect on behaviour; it stays null until
     * setCarTypeID runs.
     */
    private String CarTypeID;



    public String getCardCode() {
        return CardCode;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }


    public String getSongCarRenPhone() {
        return SongCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        SongCarRenPhone = songCarRenPhone;
    }


    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    /**
     * NextAuditDate, like the insurance dates, is an unparsed String, and no ordering is enforced
     * between any of these dates.
     */
    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        NextAuditDate = nextAuditDate;
    }

    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String carModel) {
        CarModel = carModel;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        BrandLogo = brandLogo;
    }

    public String getInsuranceCompanyID() {
        return InsuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        InsuranceCompanyID = insuranceCompanyID;
    }
    public String getStayInMoney() {
        return StayInMoney;
    }

    public void setStayInMoney(String stayInMoney) {
        StayInMoney = stayInMoney;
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

    /**
     * customerID and cardID are independent, and this class keeps no link between the customer and
     * the card.
     */
    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }


    public String getVIN() {
        return VIN;
    }

    /**
     * Parameter VIN shadows the field, hence the this. qualifier; the value is stored exactly as
     * given, with no length or character checks.
     */
    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
    public String getNextCareDate() {
        return NextCareDate;
    }

    public void setNextCareDate(String nextCareDate) {
        NextCareDate = nextCareDate;
    }
}
