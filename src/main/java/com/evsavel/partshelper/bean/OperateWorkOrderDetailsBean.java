/*
 * Holds the details of one work order as plain, mutable data. The top-level bean carries summary
 * amounts and counts. Nested static beans carry the customer, the car, the bill sheet header, and
 * lists of surcharge lines, part lines, item lines and checkout payments. Values go in through
 * setters and come out through getters, and no method computes, validates or cross-checks
 * anything; four BillSheetBean getters pass their field through StringUtils before returning it.
 * Nearly every amount, count, date and ID is a String, so parsing and arithmetic are left to
 * callers, and every class here implements Serializable so the object graph can be written with
 * Java serialization.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.bean.operate.OperateRepairPrintObject;
import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @description 工单详情JAVABEAN
 */
public class OperateWorkOrderDetailsBean implements Serializable{

    /**
     * There is no setter for this field and no constructor assigns it. Code outside the class can
     * read it through getBdimg, but it stays null unless the field is written directly.
     */
    private String bdimg;

    /**
     * Stored as text like the other counts. Nothing here ties this value to
     * billPartDetailList.size(). If the bean is filled with a count of 3 and a list of 2 lines,
     * both are kept exactly as given.
     */
    private String billPartDetailCount;
    /**
     * This count is separate from partCount and billPartDetailCount. The bean stores each of them
     * as given and never derives one from another, so a caller that needs a particular total must
     * choose which field to read.
     */
    private String count;
    /**
     * Nested customer object. It is null until setCustomerInfo runs, so code that reads customer
     * fields must check for a missing object first.
     */
    private CustomerInfoBean customerInfo;
    // 工单创建时间
    private String billDate;
    /**
     * Top-level amount kept as text. No method here adds billSurchargesMoney, billPartDetailMoney
     * and itemAmountMoney together, so any total a screen shows is computed by the caller or
     * copied from this field.
     */
    private String momey;
    /**
     * Money values are stored as whatever String they arrive as. A value such as "12.50" is kept
     * as text, and so is a malformed one. Any caller that adds these amounts must parse them and
     * handle text that is not a number.
     */
    private String billSurchargesMoney;
    private String billPartDetailMoney;
    /**
     * A discount figure kept apart from the discount fields on BillSheetBean. The two places are
     * not synchronized, so changing one leaves the other unchanged.
     */
    private String cardTimeDiscountPrice;
    private String itemAmountMoney;
    /**
     * Nested vehicle object. It is null until setCarInfo runs. Its plateNumber, color and carModel
     * fields are independent copies of the same-named fields on BillSheetBean.
     */
    private CarInfoBean carInfo;
    /**
     * Sheet header for the order. Most of the order's identifiers, discounts and payment state
     * live here rather than on the outer bean.
     */
    private BillSheetBean billSheet;
    /**
     * Each list is stored by reference. The setter keeps the caller's list object, and the getter
     * returns that same object, so adding to or clearing the returned list changes the bean
     * itself.
     */
    private List<BillSurchargesListBean> billSurchargesList;
    /**
     * Part lines of the order. The element count is not checked against billPartDetailCount or
     * partCount, and the line amounts are not checked against billPartDetailMoney.
     */
    private List<BillPartDetailListBean> billPartDetailList;
    /**
     * Item (labour) lines. Each element can carry its own workBean list, so the graph here is
     * nested two levels deep.
     */
    private List<BillItemDetailListBean> billItemDetailList;
    /**
     * Payment breakdown recorded at checkout. Each element is one payment method with its amount,
     * and nothing here checks that the amounts add up to a sheet total.
     */
    private List<CheckoutDetailListBean> checkoutDetailList;
    // 月结
    private List<CreditUnitObject> checkoutStayInSheetList;
    /**
     * Part count kept as text, independent of billPartDetailCount and of the size of
     * billPartDetailList.
     */
    private String partCount;
    private String partMoney;
    /**
     * Stored separately from partMoney. Neither value is derived from the other or from the part
     * lines.
     */
    private String partAmountMoney;
    /**
     * Serializing the outer bean serializes every non-null object it references. So whatever is
     * placed here must itself be serializable, or writeObject throws NotSerializableException.
     */
    private OperateRepairPrintObject payInfo;

    /**
     * Returns the stored reference, or null if setPayInfo was never called.
     */
    public OperateRepairPrintObject getPayInfo() {
        return payInfo;
    }

    /**
     * Keeps the given object by reference rather than copying it. Later changes the caller makes
     * to that object are visible through getPayInfo.
     */
    public void setPayInfo(OperateRepairPrintObject payInfo) {
        this.payInfo = payInfo;
    }
    public String getBdimg() {
        return bdimg;
    }

    /**
     * Returns the field as it is. Since no setter exists, the result is null unless the field was
     * written directly.
     */
    public List<CreditUnitObject> getCheckoutStayInSheetList() {
        return checkoutStayInSheetList;
    }

    /**
     * Returns the live list, not a copy. Sorting or removing elements through this reference
     * reorders or shrinks the bean's own data.
     */
    public List<CheckoutDetailListBean> getCheckoutDetailList() {
        return checkoutDetailList;
    }

    /**
     * Accepts null, which replaces any earlier list. Readers of getCheckoutDetailList must then
     * guard against null before iterating.
     */
    public void setCheckoutDetailList(List<CheckoutDetailListBean> checkoutDetailList) {
        this.checkoutDetailList = checkoutDetailList;
    }

    public String getPartMoney() {
        return partMoney;
    }

    public void setPartMoney(String partMoney) {
        this.partMoney = partMoney;
    }

    public String getPartCount() {
        return partCount;
    }

    public void setPartCount(String partCount) {
        this.partCount = partCount;
    }

    /**
     * Text as stored. Callers that need a number must parse it, and must handle null when the
     * value was never set.
     */
    public String getBillPartDetailCount() {
        return billPartDetailCount;
    }

    public void setBillPartDetailCount(String billPartDetailCount) {
        this.billPartDetailCount = billPartDetailCount;
    }

    /**
     * Returns null until setBillSheet runs. Callers chaining calls such as
     * getBillSheet().getCode() need a null check first.
     */
    public BillSheetBean getBillSheet() {
        return billSheet;
    }

    public void setBillSheet(BillSheetBean billSheet) {
        this.billSheet = billSheet;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPartAmountMoney() {
        return partAmountMoney;
    }

    public void setPartAmountMoney(String partAmountMoney) {
        this.partAmountMoney = partAmountMoney;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * The accessor pair uses the same spelling as the field. The property name formed by this
     * getter and setter is what callers bind to, so renaming either one changes it for all of
     * them.
     */
    public String getMomey() {
        return momey;
    }

    public void setMomey(String momey) {
        this.momey = momey;
    }

    public String getBillSurchargesMoney() {
        return billSurchargesMoney;
    }

    public void setBillSurchargesMoney(String billSurchargesMoney) {
        this.billSurchargesMoney = billSurchargesMoney;
    }

    public String getBillPartDetailMoney() {
        return billPartDetailMoney;
    }

    public void setBillPartDetailMoney(String billPartDetailMoney) {
        this.billPartDetailMoney = billPartDetailMoney;
    }

    /**
     * Plain stored text. No discount is applied by this bean; any arithmetic using this value
     * happens in the caller.
     */
    public String getCardTimeDiscountPrice() {
        return cardTimeDiscountPrice;
    }

    public void setCardTimeDiscountPrice(String cardTimeDiscountPrice) {
        this.cardTimeDiscountPrice = cardTimeDiscountPrice;
    }

    public String getItemAmountMoney() {
        return itemAmountMoney;
    }

    public void setItemAmountMoney(String itemAmountMoney) {
        this.itemAmountMoney = itemAmountMoney;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Returns the surcharge list by reference. An empty list and a null field are different
     * states, and this getter does not turn one into the other.
     */
    public List<BillSurchargesListBean> getBillSurchargesList() {
        return billSurchargesList;
    }

    public void setBillSurchargesList(List<BillSurchargesListBean> billSurchargesList) {
        this.billSurchargesList = billSurchargesList;
    }

    public List<BillPartDetailListBean> getBillPartDetailList() {
        return billPartDetailList;
    }

    public void setBillPartDetailList(List<BillPartDetailListBean> billPartDetailList) {
        this.billPartDetailList = billPartDetailList;
    }

    public List<BillItemDetailListBean> getBillItemDetailList() {
        return billItemDetailList;
    }

    public void setBillItemDetailList(List<BillItemDetailListBean> billItemDetailList) {
        this.billItemDetailList = billItemDetailList;
    }
    /**
     * Customer record attached to the order. Its fields start with a capital letter while the
     * accessors use ordinary camel case, so most setter parameters differ from their field only by
     * case and can be assigned without `this.`.
     */
    public static class CustomerInfoBean implements Serializable{

        /**
         * Stored as text. It is independent of StayInMoney and of the amounts on the sheet, and
         * the bean never compares them.
         */
        private String CreditMoney;
        private String CusromerType;
        private String LevelID;
        private String LastTime;
        /**
         * A primitive boolean, so it reads false until set. The bean cannot tell "never set" apart
         * from an explicit false.
         */
        private boolean IsPerfect;
        private String WxNickName;
        private String SourceType;
        /**
         * Stringegral and TotalStringegral are two independent text values. Nothing here keeps the
         * total consistent with the single value.
         */
        private String Stringegral;
        private String TotalStringegral;
        private String CustomerName;
        private String Spelling;
        private String Name;
        private String Birthday;
        private String CreateTime;
        private String UnitID;
        private String Comment;
        private String StayInMoney;
        /**
         * The field is named ID, the same as its setter's parameter. That is why setID, unlike the
         * other setters in this class, has to use `this.`.
         */
        private String ID;
        private String StayStringime;
        private String UnionID;
        private String CustomerTagID;
        private String HeadImgurl;
        private String MobilePhone;
        private String ShortSpelling;
        private String WxOpenID;
        private String SortID;
        private String ShopID;
        /**
         * Kept apart from UnitID. Each has its own accessor pair, and neither is derived from the
         * other.
         */
        private String CustomerUnitID;
        private String AllinpayUserID;

        public String getAllinpayUserID() {
            return AllinpayUserID;
        }

        /**
         * The field's first letter is capitalized and the parameter's is not. Java names are
         * case-sensitive, so this plain assignment writes the field even without `this.`.
         */
        public void setAllinpayUserID(String allinpayUserID) {
            AllinpayUserID = allinpayUserID;
        }

        public String getCustomerUnitID() {
            return CustomerUnitID;
        }

        public void setCustomerUnitID(String customerUnitID) {
            CustomerUnitID = customerUnitID;
        }

        public String getSourceType() {
            return SourceType;
        }

        public void setSourceType(String sourceType) {
            SourceType = sourceType;
        }

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        public void setHeadImgurl(String headImgurl) {
            HeadImgurl = headImgurl;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

        /**
         * The getter name follows the field name IsPerfect, which gives isIsPerfect. Callers must
         * use that exact name; isPerfect() does not exist on this class.
         */
        public boolean isIsPerfect() {
            return IsPerfect;
        }

        /**
         * Stores the flag as given. Because the field is primitive, there is no null state to
         * reset it to.
         */
        public void setIsPerfect(boolean isPerfect) {
            IsPerfect = isPerfect;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getStayStringime() {
            return StayStringime;
        }

        public void setStayStringime(String stayStringime) {
            StayStringime = stayStringime;
        }

        public String getStringegral() {
            return Stringegral;
        }

        public void setStringegral(String stringegral) {
            Stringegral = stringegral;
        }

        public String getID() {
            return ID;
        }

        /**
         * `this.` is required because the parameter shares the field's name. Without it, the
         * assignment would copy the parameter onto itself and leave the field null.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * This name is independent of BillSheetBean.customerName. Setting one does not update the
         * other.
         */
        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getWxOpenID() {
            return WxOpenID;
        }

        public void setWxOpenID(String wxOpenID) {
            WxOpenID = wxOpenID;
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

        public String getCustomerTagID() {
            return CustomerTagID;
        }

        public void setCustomerTagID(String customerTagID) {
            CustomerTagID = customerTagID;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getSpelling() {
            return Spelling;
        }

        public void setSpelling(String spelling) {
            Spelling = spelling;
        }

        public String getWxNickName() {
            return WxNickName;
        }

        public void setWxNickName(String wxNickName) {
            WxNickName = wxNickName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getUnionID() {
            return UnionID;
        }

        public void setUnionID(String unionID) {
            UnionID = unionID;
        }

        public String getSortID() {
            return SortID;
        }

        public void setSortID(String sortID) {
            SortID = sortID;
        }

        public String getCreditMoney() {
            return CreditMoney;
        }

        /**
         * Credit amount stored as text. No limit or format check runs here, so any string,
         * including null, is accepted.
         */
        public void setCreditMoney(String creditMoney) {
            CreditMoney = creditMoney;
        }

        public String getUnitID() {
            return UnitID;
        }

        public void setUnitID(String unitID) {
            UnitID = unitID;
        }

        public String getStayInMoney() {
            return StayInMoney;
        }

        /**
         * This stored amount is separate from BillSheetBean.stayInMoney. The two are not kept in
         * step.
         */
        public void setStayInMoney(String stayInMoney) {
            StayInMoney = stayInMoney;
        }

        public String getShortSpelling() {
            return ShortSpelling;
        }

        public void setShortSpelling(String shortSpelling) {
            ShortSpelling = shortSpelling;
        }

        /**
         * The accessor spelling matches the field CusromerType. Callers must use this exact name
         * to read the customer type.
         */
        public String getCusromerType() {
            return CusromerType;
        }

        public void setCusromerType(String cusromerType) {
            CusromerType = cusromerType;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String shopID) {
            ShopID = shopID;
        }

        public String getLastTime() {
            return LastTime;
        }

        /**
         * Stores the text as given. No date parsing or ordering check against CreateTime happens
         * here.
         */
        public void setLastTime(String lastTime) {
            LastTime = lastTime;
        }
    }
    /**
     * Vehicle data for the order. Unlike CustomerInfoBean, the fields use lower camel case and the
     * setters assign with `this.`. Four fields (productionYear, commercialInsuranceDate,
     * commercialInsuranceCode, saleName) are declared among the methods, which Java treats the
     * same as declaring them at the top.
     */
    public static class CarInfoBean implements Serializable {

        /**
         * Stored as text, with no numeric check. A caller summing it with other amounts must parse
         * it.
         */
        private String annualmoney;
        private String brand;
        private String brandLogo;
        private String id;
        private String shopID;
        private String sourceType;
        private String insuranceCompanyID;
        private String insuranceCompanyName;
        private String discontinuationYear;
        /**
         * Kept separately from vIN. The two identifiers are stored as given, and nothing checks
         * that they match.
         */
        private String chassisNum;
        private String manufactor;
        private String drivingForm;
        private String displacement;
        private String engineCode;
        private String comment;
        /**
         * Compulsory and commercial insurance each have their own date and code fields. Setting
         * one pair leaves the other pair untouched.
         */
        private String compulsoryInsuranceDate;
        private String series;
        private String buyDate;
        // 车牌
        private String plateNumber;
        // 颜色
        private String color;
        /**
         * Kept as text apart from milage. Any comparison between the current and next-care mileage
         * is left to the caller.
         */
        private String nextCareMilage;
        private String engineType;
        private String songCarRen;
        private String carTypeID;
        private String cylinderNum;
        private String drivingLicense;
        // 车型编码
        private String model;
        // 行驶里程
        private String milage;
        private String createTime;
        /**
         * Price stored as text. The bean performs no currency or decimal handling.
         */
        private String guidePrice;
        private String insuranceExpireDate;
        private String transmissionType;
        private String nextCareDate;
        /**
         * The field is spelled vIN, while its accessors are getVIN and setVIN. Any code that looks
         * the field up by name must use vIN exactly.
         */
        private String vIN;
        private String nextAuditDate;
        private String compulsoryInsuranceCode;
        private String nextReturnDate;
        // 车款
        private String carModel;
        private String songCarRenPhone;
        /**
         * A primitive boolean, so it is false until set. The accessors follow the field name,
         * which gives isIsPerfect and setIsPerfect.
         */
        private boolean isPerfect;
        private String unionID;
        /**
         * Its accessors are getNLevelID and setNLevelID, with a capital N, even though the field
         * starts with a lower-case n.
         */
        private String nLevelID;

        /**
         * The name is set separately from insuranceCompanyID. Nothing keeps the name consistent
         * with the ID.
         */
        public void setInsuranceCompanyName(String insuranceCompanyName) {
            this.insuranceCompanyName = insuranceCompanyName;
        }

        public String getInsuranceCompanyName() {
            return insuranceCompanyName;
        }

        public String getDiscontinuationYear() {
            return discontinuationYear;
        }

        public void setDiscontinuationYear(String discontinuationYear) {
            this.discontinuationYear = discontinuationYear;
        }

        public String getEngineCode() {
            return engineCode;
        }

        public void setEngineCode(String engineCode) {
            this.engineCode = engineCode;
        }

        public String getAnnualmoney() {
            return annualmoney;
        }

        public void setAnnualmoney(String annualmoney) {
            this.annualmoney = annualmoney;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public String getEngineType() {
            return engineType;
        }

        public void setEngineType(String engineType) {
            this.engineType = engineType;
        }

        public String getCarTypeID() {
            return carTypeID;
        }

        public void setCarTypeID(String carTypeID) {
            this.carTypeID = carTypeID;
        }

        /**
         * Reads productionYear, which is declared further down. Field order in the source does not
         * matter to Java, so this compiles and behaves as if the field were declared at the top.
         */
        public String getProductionYear() {
            return productionYear;
        }

        public void setProductionYear(String productionYear) {
            this.productionYear = productionYear;
        }

        /**
         * Declared among the methods rather than with the other fields. Moving it up would not
         * change behaviour.
         */
        private String productionYear;

        public String getCommercialInsuranceDate() {
            return commercialInsuranceDate;
        }

        public void setCommercialInsuranceDate(String commercialInsuranceDate) {
            this.commercialInsuranceDate = commercialInsuranceDate;
        }

        public String getCommercialInsuranceCode() {
            return commercialInsuranceCode;
        }

        public void setCommercialInsuranceCode(String commercialInsuranceCode) {
            this.commercialInsuranceCode = commercialInsuranceCode;
        }

        public String getNextCareDate() {
            return nextCareDate;
        }

        public void setNextCareDate(String nextCareDate) {
            this.nextCareDate = nextCareDate;
        }

        /**
         * Commercial insurance date and code, declared between the methods that use them. They are
         * independent of the compulsory insurance pair.
         */
        private String commercialInsuranceDate;
        private String commercialInsuranceCode;

        public String getSaleName() {
            return saleName;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        /**
         * Declared after its accessors, which is legal Java. The value is stored as text, just
         * like the other name fields.
         */
        private String saleName;

        /**
         * Returns the stored mileage text. Nothing here compares it with nextCareMilage or with
         * BillSheetBean.currentMileage.
         */
        public String getMilage() {
            return milage;
        }

        public void setMilage(String milage) {
            this.milage = milage;
        }

        public String getInsuranceCompanyID() {
            return insuranceCompanyID;
        }

        public void setInsuranceCompanyID(String insuranceCompanyID) {
            this.insuranceCompanyID = insuranceCompanyID;
        }

        /**
         * The name of the returned value, vIN, differs in case from the method's property name.
         * Only the getter and setter tie the two together.
         */
        public String getVIN() {
            return vIN;
        }

        public void setVIN(String vIN) {
            this.vIN = vIN;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }


        public String getTransmissionType() {
            return transmissionType;
        }

        public void setTransmissionType(String transmissionType) {
            this.transmissionType = transmissionType;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getSongCarRenPhone() {
            return songCarRenPhone;
        }

        public void setSongCarRenPhone(String songCarRenPhone) {
            this.songCarRenPhone = songCarRenPhone;
        }

        public String getCylinderNum() {
            return cylinderNum;
        }

        public void setCylinderNum(String cylinderNum) {
            this.cylinderNum = cylinderNum;
        }


        public String getInsuranceExpireDate() {
            return insuranceExpireDate;
        }

        public void setInsuranceExpireDate(String insuranceExpireDate) {
            this.insuranceExpireDate = insuranceExpireDate;
        }

        public String getManufactor() {
            return manufactor;
        }

        public void setManufactor(String manufactor) {
            this.manufactor = manufactor;
        }
        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
        public String getCompulsoryInsuranceDate() {
            return compulsoryInsuranceDate;
        }

        public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
            this.compulsoryInsuranceDate = compulsoryInsuranceDate;
        }

        public String getCompulsoryInsuranceCode() {
            return compulsoryInsuranceCode;
        }

        public void setCompulsoryInsuranceCode(String compulsoryInsuranceCode) {
            this.compulsoryInsuranceCode = compulsoryInsuranceCode;
        }

        public String getNextReturnDate() {
            return nextReturnDate;
        }

        public void setNextReturnDate(String nextReturnDate) {
            this.nextReturnDate = nextReturnDate;
        }

        public String getSongCarRen() {
            return songCarRen;
        }

        public void setSongCarRen(String songCarRen) {
            this.songCarRen = songCarRen;
        }

        public String getNextAuditDate() {
            return nextAuditDate;
        }

        public void setNextAuditDate(String nextAuditDate) {
            this.nextAuditDate = nextAuditDate;
        }

        public String getNextCareMilage() {
            return nextCareMilage;
        }

        public void setNextCareMilage(String nextCareMilage) {
            this.nextCareMilage = nextCareMilage;
        }

        public String getChassisNum() {
            return chassisNum;
        }

        public void setChassisNum(String chassisNum) {
            this.chassisNum = chassisNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public boolean isIsPerfect() {
            return isPerfect;
        }

        /**
         * The parameter is named perfect and the field isPerfect. Because the names differ, the
         * assignment needs no `this.`.
         */
        public void setIsPerfect(boolean perfect) {
            isPerfect = perfect;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        /**
         * Returns the field with its lower-case n, through an accessor spelled with a capital N.
         */
        public String getNLevelID() {
            return nLevelID;
        }

        public void setNLevelID(String nLevelID) {
            this.nLevelID = nLevelID;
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

        public String getDrivingForm() {
            return drivingForm;
        }

        public void setDrivingForm(String drivingForm) {
            this.drivingForm = drivingForm;
        }

        /**
         * This field is separate from model and from BillSheetBean.carModel. All three are set
         * independently.
         */
        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }
    }

    /**
     * Header of the work order sheet, holding identifiers, totals, discounts, payment state and
     * timestamps. Most getters return their field as stored. getCardMoneyCDiscount,
     * getCardMoneyCWriteOff, getCardMoneyT and getBizTag instead return the field after passing it
     * through StringUtils, so their result may differ from what the matching setter stored.
     */
    public static class BillSheetBean implements Serializable {
        private String id;
        private String shopID;
        private String bizID;
        // 客户ID
        private String customerID;
        // 车辆ID
        private String carID;
        /**
         * Card identifier kept alongside cardCode. The two values are set separately and are never
         * checked against each other.
         */
        private String cardID;
        /**
         * Stored as text. Nothing recomputes it when the payment fields change.
         */
        private String remainderMoney;
        private String faultDescription;
        /**
         * One of several discount figures on the sheet, alongside goodsDiscountMoney,
         * itemDiscountMoney, cardGoodsDiscountMoney, cardItemDiscountMoney and cardMoneyCDiscount.
         * None of them is derived from another here.
         */
        private String discountMoney;
        // 成本共计
        private String goodsCostMoney;
        private String lastPayTime;
        private String code;
        private String inventoryTime;
        /**
         * A surcharge cost total on the sheet, separate from the per-line values in
         * BillSurchargesListBean. The bean does not sum the lines into it.
         */
        private String surchargesCostMoeny;
        // 费用共计
        private String surchargesMoeny;
        // 客户名字
        private String customerName;
        private String oilQuantity;
        private String cardCode;
        private String pickTime;
        private String deleteOperatorName;
        private String payShopName;
        private String unionID;
        // 出厂单ID
        private String checkSheetID;
        //业务标记
        private String bizTag;
        private String songCarRenPhone;
        // 结账付款金额
        private String checkoutMoney;
        /**
         * This flag has two accessor pairs: isCheck/setCheck and isIsCheck/setIsCheck. Both pairs
         * read and write this same field.
         */
        private boolean isCheck;
        /**
         * Its getter returns the raw field, whereas cardMoneyCDiscount and cardMoneyCWriteOff come
         * back through StringUtils.getNullOrStringNum.
         */
        private String cardMoneyC;
        private String pickNameID;
        private String songCarRen;
        //当前里程
        private String currentMileage;
        // 结账时间
        private String checkTime;
        // 结款金额
        private String amountMoney;
        // 接车人
        private String pickName;
        private String workTime;
        // 本次消费-已结=欠款
        private String stayInMoney;
        private String checkSheetCode;
        /**
         * A primitive int, so it reads 0 until set. A stored 0 cannot be told apart from a missing
         * value.
         */
        private int sheetType;
        //工号
        private String operatorID;
        private String itemDiscountMoney;
        private String carModel;
        private String couponMoney;
        private String billDate;
        private String inventoryPerson;
        private String cardItemDiscountMoney;
        // 数据创建时间
        private String createTime;
        private String signPic;
        private String discountDescription;
        private String operatorName;
        private String bizCode;
        private String finishedTime;
        // 积分
        private String Stringegral;
        private String accountCategory;
        private String shopWay;
        /**
         * Its getter goes through StringUtils.getNullOrStringNum, so getCardMoneyT may return
         * something other than the exact text passed to setCardMoneyT.
         */
        private String cardMoneyT;
        // 会员卡优惠
        private String cardGoodsDiscountMoney;
        private String estimatedDeliveryTime;
        private String mobilePhone;
        /**
         * Has two accessor pairs, isFinished/setFinished and isIsFinished/setIsFinished, and all
         * four methods work on this single field.
         */
        private boolean isFinished;
        private String comment;
        /**
         * The field is named PMoney, the same as its setter's parameter, so setPMoney has to use
         * `this.` to reach the field.
         */
        private String PMoney;
        // 维修描述
        private String repairDescription;
        private String formerMileage;
        /**
         * An int state code that defaults to 0. The bean attaches no meaning to particular values.
         */
        private int payState;
        /**
         * isWorker and isDelete each have two accessor pairs, as isCheck does. The duplicate
         * setters overwrite one another.
         */
        private boolean isWorker;
        private boolean isDelete;
        private String integralMoney;
        // 积分费用
        private String StringegralMoney;
        private String plateNumber;
        private String cardMoneyCWriteOff;
        private String goodsDiscountMoney;
        // 已收金额
        private String recvedMoney;
        private String deleteTime;
        private String cardMoneyCDiscount;
        /**
         * An int that defaults to 0 when never set, kept separate from payState and sheetType.
         */
        private int sheetState;
        private String color;
        private String lastPayMethod;
        private String lastPayeeName;
        private String depositMoney;
        private String receiptsMoney;
        /**
         * checkSheetID, checkSheetCode and shopWay have getters but no setters. Outside code can
         * read them, but no method here lets it change them.
         */
        public String getCheckSheetID() {
            return checkSheetID;
        }
        public String getCheckSheetCode() {
            return checkSheetCode;
        }
        public String getShopWay() {
            return shopWay;
        }

        /**
         * Writes the same field as setIsFinished, so whichever call runs last wins. For example,
         * setFinished(true) followed by setIsFinished(false) leaves the sheet reporting false from
         * both isFinished and isIsFinished.
         */
        public void setFinished(boolean finished) {
            isFinished = finished;
        }
        /**
         * Shares its field with setIsWorker. Calling both with different values leaves the value
         * from the later call.
         */
        public void setWorker(boolean worker) {
            isWorker = worker;
        }
        /**
         * Shares its field with setIsDelete. The last call decides what isDelete and isIsDelete
         * return.
         */
        public void setDelete(boolean delete) {
            isDelete = delete;
        }
        /**
         * Shares its field with setIsCheck. Both setters assign isCheck directly, with no other
         * effect.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
        /**
         * `this.` is needed here because the parameter and the field are both named PMoney.
         */
        public void setPMoney(String PMoney) {
            this.PMoney = PMoney;
        }
        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }
        public void setCardMoneyCWriteOff(String cardMoneyCWriteOff) {
            this.cardMoneyCWriteOff = cardMoneyCWriteOff;
        }
        public void setCardMoneyCDiscount(String cardMoneyCDiscount) {
            this.cardMoneyCDiscount = cardMoneyCDiscount;
        }
        public void setReceiptsMoney(String receiptsMoney) {
            this.receiptsMoney = receiptsMoney;
        }
        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }
        public void setPickNameID(String pickNameID) {
            this.pickNameID = pickNameID;
        }
        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getBizID() {
            return bizID;
        }

        public void setBizID(String bizID) {
            this.bizID = bizID;
        }

        public String getBizCode() {
            return bizCode;
        }
        public String getPickNameID() {
            return pickNameID;
        }
        public String getDepositMoney() {
            return depositMoney;
        }
        public String getReceiptsMoney() {
            return receiptsMoney;
        }

        /**
         * Returns the result of StringUtils.getNullOrStringNum applied to the field, not the field
         * itself. A value stored with setCardMoneyCDiscount may therefore come back in a different
         * form, and only code inside the class sees the raw text.
         */
        public String getCardMoneyCDiscount() {
            return StringUtils.getNullOrStringNum(cardMoneyCDiscount);
        }

        /**
         * Reads the same field as isIsFinished. The two getters always return the same value.
         */
        public boolean isFinished() {
            return isFinished;
        }

        public boolean isWorker() {
            return isWorker;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Passes the stored text through StringUtils.getNullOrStringNum before returning it, in
         * the same way as getCardMoneyCDiscount and getCardMoneyT.
         */
        public String getCardMoneyCWriteOff() {
            return StringUtils.getNullOrStringNum(cardMoneyCWriteOff);
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getPMoney() {
            return PMoney;
        }
        public String getSignPic() {
            return signPic;
        }

        public void setSignPic(String signPic) {
            this.signPic = signPic;
        }

        /**
         * integralMoney and StringegralMoney are two distinct fields, each with its own accessors.
         * Setting one does not change the other.
         */
        public String getIntegralMoney() {
            return integralMoney;
        }

        public void setIntegralMoney(String integralMoney) {
            this.integralMoney = integralMoney;
        }

        public String getCurrentMileage() {
            return currentMileage;
        }

        public void setCurrentMileage(String currentMileage) {
            this.currentMileage = currentMileage;
        }

        public String getStringegralMoney() {
            return StringegralMoney;
        }

        /**
         * The field starts with a capital S and the parameter does not. The names differ by case,
         * so the plain assignment targets the field.
         */
        public void setStringegralMoney(String stringegralMoney) {
            StringegralMoney = stringegralMoney;
        }

        public String getDeleteOperatorName() {
            return deleteOperatorName;
        }

        public void setDeleteOperatorName(String deleteOperatorName) {
            this.deleteOperatorName = deleteOperatorName;
        }

        public String getEstimatedDeliveryTime() {
            return estimatedDeliveryTime;
        }

        public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
            this.estimatedDeliveryTime = estimatedDeliveryTime;
        }

        public String getCardMoneyC() {
            return cardMoneyC;
        }

        public void setCardMoneyC(String cardMoneyC) {
            this.cardMoneyC = cardMoneyC;
        }

        public String getInventoryPerson() {
            return inventoryPerson;
        }

        public void setInventoryPerson(String inventoryPerson) {
            this.inventoryPerson = inventoryPerson;
        }

        /**
         * A sheet-level total with the same field name as the per-line amount in
         * BillSurchargesListBean. The bean never sums the lines into this value.
         */
        public String getSurchargesMoeny() {
            return surchargesMoeny;
        }

        public void setSurchargesMoeny(String surchargesMoeny) {
            this.surchargesMoeny = surchargesMoeny;
        }

        public String getPayShopName() {
            return payShopName;
        }

        public void setPayShopName(String payShopName) {
            this.payShopName = payShopName;
        }

        public String getRemainderMoney() {
            return remainderMoney;
        }

        public void setRemainderMoney(String remainderMoney) {
            this.remainderMoney = remainderMoney;
        }

        public String getOilQuantity() {
            return oilQuantity;
        }

        public void setOilQuantity(String oilQuantity) {
            this.oilQuantity = oilQuantity;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getRepairDescription() {
            return repairDescription;
        }

        public void setRepairDescription(String repairDescription) {
            this.repairDescription = repairDescription;
        }

        public String getPickName() {
            return pickName;
        }

        public void setPickName(String pickName) {
            this.pickName = pickName;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public boolean isIsFinished() {
            return isFinished;
        }

        public void setIsFinished(boolean isFinished) {
            this.isFinished = isFinished;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * Returns the stored text. It is not computed from amountMoney and recvedMoney, so
         * changing either of those leaves this value as it was.
         */
        public String getStayInMoney() {
            return stayInMoney;
        }

        public void setStayInMoney(String stayInMoney) {
            this.stayInMoney = stayInMoney;
        }

        public String getFormerMileage() {
            return formerMileage;
        }

        public void setFormerMileage(String formerMileage) {
            this.formerMileage = formerMileage;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            this.deleteTime = deleteTime;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        /**
         * Returns StringUtils.getNullOrString applied to the field. This is a different helper
         * from the one the card money getters use, so the two kinds of getter may treat the same
         * stored text differently.
         */
        public String getBizTag() {
            return StringUtils.getNullOrString(bizTag);
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        /**
         * Returns the primitive value, which is 0 when setSheetState was never called.
         */
        public int getSheetState() {
            return sheetState;
        }

        public void setSheetState(int sheetState) {
            this.sheetState = sheetState;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSurchargesCostMoeny() {
            return surchargesCostMoeny;
        }

        public void setSurchargesCostMoeny(String surchargesCostMoeny) {
            this.surchargesCostMoeny = surchargesCostMoeny;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public void setRecvedMoney(String recvedMoney) {
            this.recvedMoney = recvedMoney;
        }

        public String getAccountCategory() {
            return accountCategory;
        }

        public void setAccountCategory(String accountCategory) {
            this.accountCategory = accountCategory;
        }

        public boolean isIsWorker() {
            return isWorker;
        }

        public void setIsWorker(boolean isWorker) {
            this.isWorker = isWorker;
        }

        /**
         * An int type code. It is separate from BillPartDetailListBean.sheetType, which is stored
         * as a String.
         */
        public int getSheetType() {
            return sheetType;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public String getCardGoodsDiscountMoney() {
            return cardGoodsDiscountMoney;
        }

        public void setCardGoodsDiscountMoney(String cardGoodsDiscountMoney) {
            this.cardGoodsDiscountMoney = cardGoodsDiscountMoney;
        }

        /**
         * Returns 0 if the state was never set. Callers cannot tell that case apart from an
         * explicit 0.
         */
        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getCheckoutMoney() {
            return checkoutMoney;
        }

        public void setCheckoutMoney(String checkoutMoney) {
            this.checkoutMoney = checkoutMoney;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getCarID() {
            return carID;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public String getLastPayeeName() {
            return lastPayeeName;
        }

        public void setLastPayeeName(String lastPayeeName) {
            this.lastPayeeName = lastPayeeName;
        }

        public String getItemDiscountMoney() {
            return itemDiscountMoney;
        }

        public void setItemDiscountMoney(String itemDiscountMoney) {
            this.itemDiscountMoney = itemDiscountMoney;
        }

        public String getStringegral() {
            return Stringegral;
        }

        /**
         * The parameter's first letter differs in case from the field's, so no `this.` is needed
         * for the assignment to reach Stringegral.
         */
        public void setStringegral(String stringegral) {
            Stringegral = stringegral;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public void setInventoryTime(String inventoryTime) {
            this.inventoryTime = inventoryTime;
        }

        public String getSongCarRenPhone() {
            return songCarRenPhone;
        }

        public void setSongCarRenPhone(String songCarRenPhone) {
            this.songCarRenPhone = songCarRenPhone;
        }

        public String getPickTime() {
            return pickTime;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getGoodsDiscountMoney() {
            return goodsDiscountMoney;
        }

        public void setGoodsDiscountMoney(String goodsDiscountMoney) {
            this.goodsDiscountMoney = goodsDiscountMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getCardItemDiscountMoney() {
            return cardItemDiscountMoney;
        }

        public void setCardItemDiscountMoney(String cardItemDiscountMoney) {
            this.cardItemDiscountMoney = cardItemDiscountMoney;
        }

        public String getSongCarRen() {
            return songCarRen;
        }

        public void setSongCarRen(String songCarRen) {
            this.songCarRen = songCarRen;
        }

        public boolean isIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastPayMethod() {
            return lastPayMethod;
        }

        public void setLastPayMethod(String lastPayMethod) {
            this.lastPayMethod = lastPayMethod;
        }

        public String getFaultDescription() {
            return faultDescription;
        }

        public void setFaultDescription(String faultDescription) {
            this.faultDescription = faultDescription;
        }

        /**
         * Returns StringUtils.getNullOrStringNum(cardMoneyT) rather than the field itself, so the
         * value read back may not equal the text that was set.
         */
        public String getCardMoneyT() {
            return StringUtils.getNullOrStringNum(cardMoneyT);
        }

        public void setCardMoneyT(String cardMoneyT) {
            this.cardMoneyT = cardMoneyT;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getGoodsCostMoney() {
            return goodsCostMoney;
        }

        public void setGoodsCostMoney(String goodsCostMoney) {
            this.goodsCostMoney = goodsCostMoney;
        }

        public String getOperatorID() {
            return operatorID;
        }

        public void setOperatorID(String operatorID) {
            this.operatorID = operatorID;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public void setDiscountDescription(String discountDescription) {
            this.discountDescription = discountDescription;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

    }

    /**
     * One surcharge line on the sheet. sheetID holds the owning sheet's ID as text, and nothing
     * here checks that it equals BillSheetBean.id.
     */
    public static class BillSurchargesListBean implements Serializable{

        private String unionID;
        private String sheetID;
        private String surchargesID;
        /**
         * The charged amount and surchargesCostMoeny below are stored independently. No margin
         * between them is computed here.
         */
        private String surchargesMoeny;
        private String surchargesCostMoeny;
        private String surchargesName;
        private String createTime;
        /**
         * Stored as text. Ordering lines by it as a number requires parsing it first.
         */
        private String sortID;
        private String shopID;


        private String comment;
        private String id;

        public String getSurchargesID() {
            return surchargesID;
        }

        public void setSurchargesID(String surchargesID) {
            this.surchargesID = surchargesID;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getSurchargesMoeny() {
            return surchargesMoeny;
        }

        public void setSurchargesMoeny(String surchargesMoeny) {
            this.surchargesMoeny = surchargesMoeny;
        }

        public String getSurchargesCostMoeny() {
            return surchargesCostMoeny;
        }

        public void setSurchargesCostMoeny(String surchargesCostMoeny) {
            this.surchargesCostMoeny = surchargesCostMoeny;
        }

        public String getSurchargesName() {
            return surchargesName;
        }

        public void setSurchargesName(String surchargesName) {
            this.surchargesName = surchargesName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getSheetID() {
            return sheetID;
        }

        public void setSheetID(String sheetID) {
            this.sheetID = sheetID;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }
    }

    /**
     * One part line of the order. Its quantities, prices and identifiers are all kept as Strings,
     * and no getter computes a line total.
     */
    public static class BillPartDetailListBean implements Serializable{

        private String unionID;
        /**
         * Stored as given. amountMoney, realMoney, salePrice and discountPrice are not derived
         * from one another by this bean.
         */
        private String amountMoney;
        /**
         * pickingQty, qty and saleQty are three separate quantity fields. Nothing keeps them in
         * step.
         */
        private String pickingQty;
        private String goodsName;
        private String brand;
        private String cardTimesMoney;
        private String salePrice;
        private String discountNumber;
        private String goodsID;
        private String costPrice;
        private String lastTotalCostMoney;
        private String workName;
        private String unit;
        private String qty;
        private String createTime;
        private String cardDetailID;
        private String sortID;
        private String discountPrice;
        private String realMoney;
        private String goodsCode;
        private String spec;
        private String cardID;
        private String sheetID;
        private String comment;
        private String shopID;
        /**
         * This tag is returned raw here, whereas BillSheetBean.getBizTag passes its tag through
         * StringUtils.getNullOrString.
         */
        private String bizTag;
        private String sheetType;
        private String factoryCode;
        /**
         * erpID, qty and factoryCode have getters but no setters. Outside code can read them but
         * has no method to change them.
         */
        private String erpID;
        private String saleManName;
        /**
         * The service pack ID, name and detail ID are three separate fields, each with its own
         * accessor pair. No consistency check ties them together.
         */
        private String servicePackID;
        private String servicePackName;
        private String servicePackDetailID;
        private String saleManID;
        private String saleQty;
        private String lastPickingTime;
        private String lastPickingName;
        private String id;

        public String getErpID() {
            return erpID;
        }

        /**
         * Read-only through this class's methods. No setter exists for qty, unlike pickingQty and
         * saleQty.
         */
        public String getQty() {
            return qty;
        }

        public String getFactoryCode() {
            return factoryCode;
        }
        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getLastPickingName() {
            return lastPickingName;
        }

        public void setLastPickingName(String lastPickingName) {
            this.lastPickingName = lastPickingName;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getSheetType() {
            return sheetType;
        }

        public void setSheetType(String sheetType) {
            this.sheetType = sheetType;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getLastPickingTime() {
            return lastPickingTime;
        }

        public void setLastPickingTime(String lastPickingTime) {
            this.lastPickingTime = lastPickingTime;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getSheetID() {
            return sheetID;
        }

        public void setSheetID(String sheetID) {
            this.sheetID = sheetID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCardTimesMoney() {
            return cardTimesMoney;
        }

        public void setCardTimesMoney(String cardTimesMoney) {
            this.cardTimesMoney = cardTimesMoney;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getLastTotalCostMoney() {
            return lastTotalCostMoney;
        }

        public void setLastTotalCostMoney(String lastTotalCostMoney) {
            this.lastTotalCostMoney = lastTotalCostMoney;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getPickingQty() {
            return pickingQty;
        }

        public void setPickingQty(String pickingQty) {
            this.pickingQty = pickingQty;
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

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getBizTag() {
            return bizTag;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }
    }

    /**
     * One item line of the order. It adds inspection fields (checkPerson, checkTime, checkComment)
     * and a list of dispatch beans to the price and quantity fields shared with the part lines.
     */
    public static class BillItemDetailListBean implements Serializable{

        private String type;
        private String workName;
        private String servicePackID;
        private String servicePackName;
        private String servicePackDetailID;
        private String sortID;
        private String saleManName;
        /**
         * externalCostMoney and the external supplier ID and name are stored independently. The
         * name is not looked up from the ID.
         */
        private String externalCostMoney;
        private String externalSupplierName;
        private String externalSupplierID;
        /**
         * The explicit false is the same as Java's default for a boolean field. It is the starting
         * state before setIsCheck runs.
         */
        private boolean isCheck = false;
        private String id;
        private String amountMoney;
        private String saleQty;
        private String saleManID;
        private String cardTimesMoney;
        private String checkPerson;
        private String checkComment;
        private String createTime;
        private String salePrice;
        private String discountNumber;
        private String checkTime;
        private String sheetID;
        private String cardDetailID;
        private String comment;
        private String bizTag;
        private String shopID;
        private String realMoney;
        private String unionID;
        private String itemCode;
        private String discountPrice;
        // 工作人员ID
        private String workerID;
        private String checkPersonID;
        // 工作人员
        private String workerName;
        /**
         * Each element must be serializable when this line is serialized as part of the outer
         * bean. Otherwise writeObject fails with NotSerializableException.
         */
        private List<DispatchWorkDialogBaseBean> workBean;
        private String itemID;
        private String itemType;
        private String itemName;
        private String cardID;

        /**
         * Has no setter, so type can be read through this class but not assigned by any method
         * here.
         */
        public String getType() {
            return type;
        }

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public void setExternalSupplierID(String externalSupplierID) {
            this.externalSupplierID = externalSupplierID;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public void setExternalSupplierName(String externalSupplierName) {
            this.externalSupplierName = externalSupplierName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
        }
        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }
        /**
         * Stores the given list by reference. Later changes the caller makes to that list also
         * change this line's workBean.
         */
        public void setWorkBean(List<DispatchWorkDialogBaseBean> workBean) {
            this.workBean = workBean;
        }

        public List<DispatchWorkDialogBaseBean> getWorkBean() {
            return workBean;
        }

        /**
         * Stores the ID without checking it against workBean or workerName.
         */
        public void setWorkerID(String workerID) {
            this.workerID = workerID;
        }

        public String getWorkerID() {
            return workerID;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public String getCheckPersonID() {
            return checkPersonID;
        }

        public void setCheckPersonID(String checkPersonID) {
            this.checkPersonID = checkPersonID;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getSheetID() {
            return sheetID;
        }

        public void setSheetID(String sheetID) {
            this.sheetID = sheetID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getCardTimesMoney() {
            return cardTimesMoney;
        }

        public void setCardTimesMoney(String cardTimesMoney) {
            this.cardTimesMoney = cardTimesMoney;
        }

        public String getCheckPerson() {
            return checkPerson;
        }

        public void setCheckPerson(String checkPerson) {
            this.checkPerson = checkPerson;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        /**
         * The getter for this flag is named getIsCheck, not isCheck or isIsCheck as on the other
         * beans. Callers must use this exact name.
         */
        public boolean getIsCheck() {
            return isCheck;
        }

        /**
         * The parameter is named check and the field isCheck, so the plain assignment writes the
         * field.
         */
        public void setIsCheck(boolean check) {
            isCheck = check;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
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

        public String getBizTag() {
            return bizTag;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        public String getCheckComment() {
            return checkComment;
        }

        public void setCheckComment(String checkComment) {
            this.checkComment = checkComment;
        }

    }
    /**
     * One payment entry from checkout. Each entry pairs a method name with an amount and a numeric
     * type code.
     */
    public static class CheckoutDetailListBean implements Serializable{

        /**
         * payMethod : 支付宝
         * payMoney : 125
         * payType : 2
         */

        private String payMethod;
        /**
         * The amount is stored as text. Adding several entries requires parsing each payMoney; the
         * bean does no arithmetic.
         */
        private String payMoney;
        /**
         * A primitive int, so an entry whose type was never set reads 0.
         */
        private int payType;

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        /**
         * Returns the stored int code. Interpreting the code is left to callers.
         */
        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
