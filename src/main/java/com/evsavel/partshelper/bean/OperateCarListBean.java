/*
 * Carries one page of records: an outer holder with a list of ItemsBean entries and two int
 * counts, and a nested static class whose instances each hold one record's many String fields plus
 * two ints and a boolean. Both classes only store and return values. Nothing is parsed, validated
 * or computed, so dates, prices and mileages stay as the text they were given. Unset object fields
 * read as null and unset int fields as 0, so callers must handle both before using a value.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * The list and the two counts are set independently, and nothing here checks that Items.size()
 * agrees with pageSize or TotalSize; any page count is left to callers, who must round up
 * themselves, e.g. 45 and 10 give 5 pages, not 4.
 */
public class OperateCarListBean {
    /**
     * Stays null until setItems runs; a missing list and an empty list are different states, so
     * code iterating getItems() has to check for null first.
     */
    private List<ItemsBean> Items;
    private int pageSize;
    /**
     * Field names keep their mixed casing (Items, pageSize, TotalSize); anything that relies on
     * these exact names, such as reflection by field name, would break if they were renamed.
     */
    private int TotalSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns 0 when never set, which looks the same as a real total of zero, so this value alone
     * cannot tell the two apart.
     */
    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's reference as given, including null; later changes the caller makes to
     * that list show up here too.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One record. Each field is only stored and returned, with no defaults beyond Java's, so a
     * String getter can return null and the int getters return 0 until a setter has run.
     */
    public static class ItemsBean {

        private String ID;
        /**
         * 车牌号
         */
        private String PlateNumber;
        private String CompulsoryInsuranceCode;
        private String CommercialInsuranceCode;
        /** 颜色 */
        private String Color;
        private String UnionID;
        private String ProductionYear;
        /**
         * Figures such as this price, the mileages, displacement and cylinder count are kept as
         * text; any arithmetic needs the caller to parse them and to cope with null or non-numeric
         * strings.
         */
        private String GuidePrice;
        private String SaleName;
        /**
         * Dates here are plain strings with no format enforced; comparing them as strings orders
         * them correctly only if all of them share one fixed-width layout with the largest unit
         * first.
         */
        private String NextAuditDate;
        private String Brand;
        private String BrandLogo;
        private String LevelName;
        private String customerID;
        private String ShopID;
        private String  NextCareDate;
        private String CompulsoryInsuranceDate;
        /**
         * Primitive int, so a record that never received a value reads as 0 rather than null, the
         * same as an explicit 0.
         */
        private int __row_number__;
        private String DrivingLicense;
        private String DrivingForm;
        private String carType;
        private String Milage;
        private String DiscontinuationYear;
        private String NextReturnDate;
        private String CustomerName;
        private String VIN;
        private String ChassisNum;
        private String NextCareMilage;
        private String CarTypeID;
        private String Comment;
        private String CommercialInsuranceDate;
        private String CreateTime;
        private String SongCarRen;
        private String SongCarRenPhone;
        private String Displacement;
        private String MobilePhone;
        private String EngineCode;
        private String EngineType;
        private String CarModel;
        private String Series;
        private String InsuranceCompanyID;
        private String TransmissionType;
        private String Model;
        private String Name;
        private String Manufactor;
        private String CylinderNum;
        private String NLevelID;
        /**
         * Primitive boolean: an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean IsPerfect;
        private String inscName;
        private int SourceType;

        private String BuyDate;

        private String ShopName;

        private String InsuranceExpireDate;
        private String Annualmoney;
        public String getSongCarRen() {
            return SongCarRen;
        }

        /**
         * Assigns the field by its bare name, which works only because the parameter's lower-case
         * spelling differs; renaming the parameter to SongCarRen would make this line assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setSongCarRen(String songCarRen) {
            SongCarRen = songCarRen;
        }

        public String getCompulsoryInsuranceCode() {
            return CompulsoryInsuranceCode;
        }

        /**
         * Same bare-name assignment as setSongCarRen; setShopName, setInsuranceExpireDate,
         * setSourceType, setAnnualmoney and setBuyDate follow the same pattern and carry the same
         * renaming risk.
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

        public void setNLevelID(String NLevelID) {
            this.NLevelID = NLevelID;
        }

        /**
         * The boolean getter puts the is prefix in front of the field's own Is, giving
         * isIsPerfect; renaming it changes the name that callers must use.
         */
        public boolean isIsPerfect() {
            return IsPerfect;
        }

        public void setIsPerfect(boolean IsPerfect) {
            this.IsPerfect = IsPerfect;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        /**
         * Needs this. because the parameter has exactly the field's name; without it the line
         * would assign the parameter to itself and the field would stay as it was.
         */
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

        /**
         * Unlike most fields here, customerID and carType start lower-case, while their accessors
         * still use the capitalised get/set form.
         */
        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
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

        public String getCompulsoryInsuranceDate() {
            return CompulsoryInsuranceDate;
        }

        public void setCompulsoryInsuranceDate(String CompulsoryInsuranceDate) {
            this.CompulsoryInsuranceDate = CompulsoryInsuranceDate;
        }

        /**
         * The accessor names copy the underscored field name exactly, double underscores included,
         * so code calling them must use that spelling.
         */
        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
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

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getInscName() {
            return inscName;
        }

        public void setInscName(String inscName) {
            this.inscName = inscName;
        }

        public String getBuyDate() {
            return BuyDate;
        }

        public void setBuyDate(String buyDate) {
            BuyDate = buyDate;
        }
    }
}
