/*
 * Holds one customer's record together with a list of MapBean entries, as plain Serializable data
 * holders with no behaviour beyond field access. The outer bean pairs a CustomerInfoBean with a
 * List of MapBean. Each MapBean carries fields such as PlateNumber, VIN, insurance dates and
 * ShopName. Every accessor only reads or writes its own field, with no validation, conversion,
 * trimming or defaulting, so a value comes back exactly as it was stored, including null. Most
 * values are Strings even where they hold amounts, counts or dates, so any parsing or formatting
 * is left to the code that reads them.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes customerInfo and every element of map, so both nested
 * classes must stay Serializable. The List object passed to setMap must be serializable as well,
 * or ObjectOutputStream throws NotSerializableException. No serialVersionUID is declared, so the
 * JVM computes one from the class shape. Adding, removing or retyping a field therefore makes
 * instances serialized before the change fail to deserialize with InvalidClassException.
 */
public class OperateCarCustomerDetailsBean implements Serializable{

    /**
     * Stays null until setCustomerInfo is called; nothing here creates a default instance, so
     * readers must check for null.
     */
    private CustomerInfoBean customerInfo;
    /**
     * Null until setMap is called. An empty list and a null list are different states that this
     * class does not normalise.
     */
    private List<MapBean> map;

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Returns the very List reference that was stored, not a copy. Adding or removing elements
     * through the result changes this bean's contents, and the result can be null.
     */
    public List<MapBean> getMap() {
        return map;
    }

    /**
     * Keeps the caller's reference as is. Later changes the caller makes to that list are seen
     * through getMap, and passing null clears the field.
     */
    public void setMap(List<MapBean> map) {
        this.map = map;
    }

    /**
     * Being static, it holds no reference to an enclosing OperateCarCustomerDetailsBean, so it can
     * be built on its own with new OperateCarCustomerDetailsBean.CustomerInfoBean() and serialized
     * without dragging an outer object along.
     */
    public static class CustomerInfoBean implements Serializable{

        private String cardID;
        /**
         * This field alone in CustomerInfoBean starts with a capital letter. Its accessors are
         * still getCardCode and setCardCode, so the property name seen through the methods differs
         * from the field name.
         */
        private String CardCode;
        private String birthday;
        private String lastTime;
        private String unionID;
        private String headImgurl;
        /**
         * Held as a String like totalIntegral, remainderMoney, creditMoney and the other amount
         * fields. A numeric comparison needs parsing first, and that parsing must handle null and
         * non-numeric text.
         */
        private String integral;
        /**
         * An int, so an instance whose setter was never called reports 0, which cannot be told
         * apart from an explicit 0. Accessors keep this spelling as getCusromerType and
         * setCusromerType.
         */
        private int cusromerType;
        private String remainderMoney;
        private String id;
        private String totalIntegral;
        private String customerTagID;
        private String stayInTime;
        private String customerUnitID;
        private String spelling;
        private String wxOpenID;
        /**
         * Only getters exist for this field and wxMiniV2NickName. No method in this class assigns
         * them, so through its own methods they stay null.
         */
        private String wxMiniV2OpenID;
        private String wxMiniV2NickName;
        private String billSheetCount;
        private String creditMoney;
        private String customerName;
        private String stayInMoney;
        private String checkoutMoneySum;
        private String mobilePhone;
        private String mobilePhoneReal;
        private String createTime;
        /**
         * An int like cusromerType, defaulting to 0 when never set.
         */
        private int sourceType;
        private String wxNickName;
        private String shortSpelling;
        private String levelID;
        /**
         * Defaults to false. It is read by both isPerfect() and isIsPerfect(), and written only by
         * setIsPerfect.
         */
        private boolean isPerfect;
        private String unitID;
        private String comment;
        private String shopID;
        private String checkoutMoneyLast;
        private String levelName;
        private String usersName;


        public String getWxMiniV2OpenID() {
            return wxMiniV2OpenID;
        }

        public String getWxMiniV2NickName() {
            return wxMiniV2NickName;
        }

        /**
         * Returns the same field as isIsPerfect(). Under JavaBeans naming this getter exposes a
         * property called perfect, while isIsPerfect exposes one called isPerfect. Tools that
         * introspect this class may therefore see two read properties backed by one value.
         */
        public boolean isPerfect() {
            return isPerfect;
        }

        /**
         * mobilePhoneReal and mobilePhone are separate fields. Nothing here copies one into the
         * other or keeps them in step.
         */
        public String getMobilePhoneReal() {
            return mobilePhoneReal;
        }

        public void setMobilePhoneReal(String mobilePhoneReal) {
            this.mobilePhoneReal = mobilePhoneReal;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getCardCode() {
            return CardCode;
        }

        /**
         * The parameter is lower-case cardCode while the field is CardCode. Java names are
         * case-sensitive, so the unqualified assignment reaches the field. If the parameter were
         * renamed to CardCode, this line would assign the parameter to itself and the field would
         * never change.
         */
        public void setCardCode(String cardCode) {
            CardCode = cardCode;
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

        public String getHeadImgurl() {
            return headImgurl;
        }

        public void setHeadImgurl(String headImgurl) {
            this.headImgurl = headImgurl;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        /**
         * The getter keeps the field's spelling, so callers must use getCusromerType; a correctly
         * spelled name would not compile.
         */
        public int getCusromerType() {
            return cusromerType;
        }

        public void setCusromerType(int cusromerType) {
            this.cusromerType = cusromerType;
        }

        public String getRemainderMoney() {
            return remainderMoney;
        }

        public void setRemainderMoney(String remainderMoney) {
            this.remainderMoney = remainderMoney;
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

        public String getCustomerTagID() {
            return customerTagID;
        }

        public void setCustomerTagID(String customerTagID) {
            this.customerTagID = customerTagID;
        }

        public String getStayInTime() {
            return stayInTime;
        }

        public void setStayInTime(String stayInTime) {
            this.stayInTime = stayInTime;
        }

        public String getCustomerUnitID() {
            return customerUnitID;
        }

        public void setCustomerUnitID(String customerUnitID) {
            this.customerUnitID = customerUnitID;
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

        /**
         * A count returned as a String. Adding one means parsing it, for example
         * Integer.parseInt("3") + 1 gives 4, while null makes parseInt throw
         * NumberFormatException.
         */
        public String getBillSheetCount() {
            return billSheetCount;
        }

        public void setBillSheetCount(String billSheetCount) {
            this.billSheetCount = billSheetCount;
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

        public String getCheckoutMoneySum() {
            return checkoutMoneySum;
        }

        public void setCheckoutMoneySum(String checkoutMoneySum) {
            this.checkoutMoneySum = checkoutMoneySum;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        /**
         * createTime, lastTime, stayInTime and birthday are all plain Strings. This class checks
         * no date format, so any text a setter receives is returned unchanged.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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
         * Reads the same field as isPerfect(). Either getter reflects the last value passed to
         * setIsPerfect.
         */
        public boolean isIsPerfect() {
            return isPerfect;
        }

        /**
         * The only writer of isPerfect, so it changes what both boolean getters return. For
         * example, setIsPerfect(true) makes isPerfect() and isIsPerfect() both return true.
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

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getCheckoutMoneyLast() {
            return checkoutMoneyLast;
        }

        public void setCheckoutMoneyLast(String checkoutMoneyLast) {
            this.checkoutMoneyLast = checkoutMoneyLast;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getUsersName() {
            return usersName;
        }

        public void setUsersName(String usersName) {
            this.usersName = usersName;
        }
    }

    /**
     * Field names here mostly keep a leading capital, as in ID, NLevelID and Annualmoney. The
     * exceptions are inscId, carType, bxName and inscName. Getters and setters use the usual bean
     * spelling, so getID reads ID. Like the other classes here, this class implements
     * Serializable.
     */
    public static class MapBean implements Serializable{

        /**
         * Like the money fields of CustomerInfoBean this is a String, so callers parse it before
         * doing any arithmetic.
         */
        private String Annualmoney;
        private String NLevelID;
        /**
         * A separate flag from CustomerInfoBean.isPerfect, with no code linking them. Unlike
         * CustomerInfoBean, only isIsPerfect reads it here.
         */
        private boolean IsPerfect;
        private String MobilePhone;
        private String Name;
        private String Milage;
        private String CylinderNum;
        private String ProductionYear;
        private String Manufactor;
        private String EngineType;
        /**
         * This ID is a field of MapBean and is unrelated in code to CustomerInfoBean.id. Nothing
         * here checks that ID values are unique across entries in the outer list.
         */
        private String ID;
        private String PlateNumber;
        private String SongCarRen;
        private String CompulsoryInsuranceCode;
        private String CommercialInsuranceCode;
        private String Color;
        /**
         * UnionID, ShopID, LevelName, CustomerName, MobilePhone and Comment also appear in
         * CustomerInfoBean. The two copies are independent, and nothing here keeps them equal.
         */
        private String UnionID;
        private String GuidePrice;
        private String SaleName;
        private String NextAuditDate;
        private String Brand;
        private String BrandLogo;
        private String LevelName;
        private String ShopID;
        private String NextCareDate;
        /**
         * inscId and InsuranceCompanyID are distinct fields, as are bxName and inscName. No code
         * in this class relates or syncs any of them.
         */
        private String inscId;
        private String CompulsoryInsuranceDate;
        private String CommercialInsuranceDate;
        private String DrivingLicense;
        private String DrivingForm;
        /**
         * The lower-case carType is a separate field from CarTypeID. Setting one leaves the other
         * as it was.
         */
        private String carType;
        private String DiscontinuationYear;
        private String NextReturnDate;
        private String CustomerName;
        private String ChassisNum;
        private String NextCareMilage;
        private String CarTypeID;
        private String Comment;
        private String CreateTime;
        private String SongCarRenPhone;
        private String Displacement;
        private String EngineCode;
        private String CarModel;
        private String Series;
        private String InsuranceCompanyID;
        private String TransmissionType;
        private String Model;
        private String VIN;
        private String bxName;
        private String inscName;
        private String InsuranceExpireDate;
        private String ShopName;
        /**
         * An int, so an entry whose setter was never called reports 0.
         */
        private int SourceType;
        /**
         * Stored as free text like the other date fields here, with no format check.
         */
        private String BuyDate;//购车日期

        public String getSongCarRen() {
            return SongCarRen;
        }

        /**
         * The parameter is lower-case songCarRen, so the plain assignment resolves to the
         * capitalised field. The same pattern appears in setCompulsoryInsuranceCode, setShopName,
         * setInsuranceExpireDate, setSourceType and setAnnualmoney. Renaming the parameter to
         * match the field would turn each of these into a self-assignment.
         */
        public void setSongCarRen(String songCarRen) {
            SongCarRen = songCarRen;
        }

        public String getCompulsoryInsuranceCode() {
            return CompulsoryInsuranceCode;
        }

        /**
         * Writes CompulsoryInsuranceCode without this. because the parameter's lower-case first
         * letter keeps it from hiding the field.
         */
        public void setCompulsoryInsuranceCode(String compulsoryInsuranceCode) {
            CompulsoryInsuranceCode = compulsoryInsuranceCode;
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

        public int getSourceType() {
            return SourceType;
        }

        public void setSourceType(int sourceType) {
            SourceType = sourceType;
        }

        public String getAnnualmoney() {
            return Annualmoney;
        }

        public void setAnnualmoney(String annualmoney) {
            Annualmoney = annualmoney;
        }

        public String getNLevelID() {
            return NLevelID;
        }

        /**
         * Here the parameter has exactly the field's name and hides it, so this. is what directs
         * the value into the field. Dropping this. would leave NLevelID null. The setters that
         * follow use the same form.
         */
        public void setNLevelID(String NLevelID) {
            this.NLevelID = NLevelID;
        }

        /**
         * MapBean offers only this spelling for its flag, so code that calls isPerfect() on
         * CustomerInfoBean cannot call the same name here.
         */
        public boolean isIsPerfect() {
            return IsPerfect;
        }

        /**
         * The parameter hides the field of the same name, so the this. qualifier is required for
         * the assignment to take effect.
         */
        public void setIsPerfect(boolean IsPerfect) {
            this.IsPerfect = IsPerfect;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMilage() {
            return Milage;
        }

        public void setMilage(String Milage) {
            this.Milage = Milage;
        }

        public String getCylinderNum() {
            return CylinderNum;
        }

        public void setCylinderNum(String CylinderNum) {
            this.CylinderNum = CylinderNum;
        }

        public String getProductionYear() {
            return ProductionYear;
        }

        public void setProductionYear(String ProductionYear) {
            this.ProductionYear = ProductionYear;
        }

        public String getManufactor() {
            return Manufactor;
        }

        public void setManufactor(String Manufactor) {
            this.Manufactor = Manufactor;
        }

        public String getEngineType() {
            return EngineType;
        }

        public void setEngineType(String EngineType) {
            this.EngineType = EngineType;
        }

        /**
         * Returns the capitalised ID field. Code that reads CustomerInfoBean through getId must
         * switch to getID for a MapBean.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public void setPlateNumber(String PlateNumber) {
            this.PlateNumber = PlateNumber;
        }

        public String getCommercialInsuranceCode() {
            return CommercialInsuranceCode;
        }

        public void setCommercialInsuranceCode(String CommercialInsuranceCode) {
            this.CommercialInsuranceCode = CommercialInsuranceCode;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getUnionID() {
            return UnionID;
        }

        public void setUnionID(String UnionID) {
            this.UnionID = UnionID;
        }

        public String getGuidePrice() {
            return GuidePrice;
        }

        public void setGuidePrice(String GuidePrice) {
            this.GuidePrice = GuidePrice;
        }

        public String getSaleName() {
            return SaleName;
        }

        public void setSaleName(String SaleName) {
            this.SaleName = SaleName;
        }

        public String getNextAuditDate() {
            return NextAuditDate;
        }

        public void setNextAuditDate(String NextAuditDate) {
            this.NextAuditDate = NextAuditDate;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getBrandLogo() {
            return BrandLogo;
        }

        public void setBrandLogo(String BrandLogo) {
            this.BrandLogo = BrandLogo;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public String getNextCareDate() {
            return NextCareDate;
        }

        public void setNextCareDate(String NextCareDate) {
            this.NextCareDate = NextCareDate;
        }

        /**
         * Returns the lower-case inscId field. Whatever InsuranceCompanyID holds has no effect on
         * this result.
         */
        public String getInscId() {
            return inscId;
        }

        public void setInscId(String inscId) {
            this.inscId = inscId;
        }

        public String getCompulsoryInsuranceDate() {
            return CompulsoryInsuranceDate;
        }

        public void setCompulsoryInsuranceDate(String CompulsoryInsuranceDate) {
            this.CompulsoryInsuranceDate = CompulsoryInsuranceDate;
        }

        public String getDrivingLicense() {
            return DrivingLicense;
        }

        public void setDrivingLicense(String DrivingLicense) {
            this.DrivingLicense = DrivingLicense;
        }

        public String getDrivingForm() {
            return DrivingForm;
        }

        public void setDrivingForm(String DrivingForm) {
            this.DrivingForm = DrivingForm;
        }

        /**
         * Returns carType only. CarTypeID is read separately through getCarTypeID.
         */
        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getDiscontinuationYear() {
            return DiscontinuationYear;
        }

        public void setDiscontinuationYear(String DiscontinuationYear) {
            this.DiscontinuationYear = DiscontinuationYear;
        }

        public String getNextReturnDate() {
            return NextReturnDate;
        }

        public void setNextReturnDate(String NextReturnDate) {
            this.NextReturnDate = NextReturnDate;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getChassisNum() {
            return ChassisNum;
        }

        public void setChassisNum(String ChassisNum) {
            this.ChassisNum = ChassisNum;
        }

        public String getNextCareMilage() {
            return NextCareMilage;
        }

        public void setNextCareMilage(String NextCareMilage) {
            this.NextCareMilage = NextCareMilage;
        }

        /**
         * Independent of getCarType; each getter reports just the value last passed to its own
         * setter, or null.
         */
        public String getCarTypeID() {
            return CarTypeID;
        }

        public void setCarTypeID(String CarTypeID) {
            this.CarTypeID = CarTypeID;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getCommercialInsuranceDate() {
            return CommercialInsuranceDate;
        }

        public void setCommercialInsuranceDate(String CommercialInsuranceDate) {
            this.CommercialInsuranceDate = CommercialInsuranceDate;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getSongCarRenPhone() {
            return SongCarRenPhone;
        }

        public void setSongCarRenPhone(String SongCarRenPhone) {
            this.SongCarRenPhone = SongCarRenPhone;
        }

        public String getDisplacement() {
            return Displacement;
        }

        public void setDisplacement(String Displacement) {
            this.Displacement = Displacement;
        }

        public String getEngineCode() {
            return EngineCode;
        }

        public void setEngineCode(String EngineCode) {
            this.EngineCode = EngineCode;
        }

        public String getCarModel() {
            return CarModel;
        }

        public void setCarModel(String CarModel) {
            this.CarModel = CarModel;
        }

        public String getSeries() {
            return Series;
        }

        public void setSeries(String Series) {
            this.Series = Series;
        }

        public String getInsuranceCompanyID() {
            return InsuranceCompanyID;
        }

        public void setInsuranceCompanyID(String InsuranceCompanyID) {
            this.InsuranceCompanyID = InsuranceCompanyID;
        }

        public String getTransmissionType() {
            return TransmissionType;
        }

        public void setTransmissionType(String TransmissionType) {
            this.TransmissionType = TransmissionType;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        /**
         * Returns the stored text unchanged. Neither length nor character set is checked when it
         * is set.
         */
        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getBxName() {
            return bxName;
        }

        public void setBxName(String bxName) {
            this.bxName = bxName;
        }

        public String getInscName() {
            return inscName;
        }

        public void setInscName(String inscName) {
            this.inscName = inscName;
        }

        /**
         * Returns the String last passed to setBuyDate, or null if it was never set. Any date
         * parsing is left to the caller.
         */
        public String getBuyDate() {
            return BuyDate;
        }

        public void setBuyDate(String BuyDate) {
            this.BuyDate = BuyDate;
        }

    }
}
