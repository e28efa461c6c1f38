/*
 * Mutable data holder with private fields, plain accessor methods and the default no-argument
 * constructor, carrying vehicle, owner, insurance, card, balance and shop details for one record.
 * Apart from the int cusromerType and the boolean isPerfect, every field is a String, including
 * amounts, counts, mileages and dates, so nothing here parses, formats or checks them and callers
 * must convert the text themselves. Every method either returns one field or overwrites it, with
 * no validation and no dependency on call order. Several fields have two getters, or have names
 * close to another field's while holding a separate value.
 */
package com.evsavel.partshelper.bean;

/**
 * A freshly constructed instance has null in every String field, 0 in cusromerType and false in
 * isPerfect, because no field has an initializer and the class declares no constructor; a getter
 * called before its setter returns those defaults.
 */
public class OperateCarDetailsBean {
	/**
	 * Backs getId and setId and is a separate field from iD further down, so setting one leaves
	 * the other unchanged: on a new instance, setId("7") followed by getID() still returns null.
	 */
	private String id;
	private String brand;
	private String chassisNum;
	private String cylinderNum;
	private String comment;
	private String engineType;
	private String engineCode;
	private String manufactor;
	private String managerID;
	private String coupon;
	private String inscId;
	private String unionID;
	private String wxOpenID;
	private String wxNickName;
	private String birthday;
	private String commercialInsuranceCode;
	private String shopName;
	private String color;
	/**
	 * Date and time values such as lastDate, buyDate and createTime are plain Strings, and this
	 * class imposes no format on them, so every caller that parses them must agree on one.
	 */
	private String lastDate;
	private String nextAuditTime;
	private String brandLogo;
	private String songCarRenPhone;
	private String creditMoney;
	private String levelName;
	private String series;
	private String nextCareDate;
	private String insuranceExpireDate;
	private String shopID;
	private String songCarRen;
	private String customerInfoComment;
	private String usersName;
	private String nextCareTime;
	private String mobilePhone;
	private String customerName;
	private String depositMoney;
	private String remainderMoney;
	private String stayInTime;
	private String plateNumber;
	/**
	 * The only int field besides the boolean flag; it has no null state, so an unset value and an
	 * explicit 0 cannot be told apart.
	 */
	private int cusromerType;
	private String discontinuationYear;
	private String milage;
	private String insuranceCompanyID;
	private String transmissionType;
	private String vIN;
	private String buyDate;
	private String tagsId;
	private String carTypesId;
	private String compulsoryInsuranceCode;
	private String compulsoryInsuranceDate;
	private String commercialInsuranceDate;
	private String nLevelID;
	private String guidePrice;
	private String nextCareMilage;
	private String cardCode;
	private String drivingLicense;
	private String productionYear;
	/**
	 * Separate from id: getiD, getID and setID use this field, while getId and setId use id.
	 */
	private String iD;
	private String saleName;
	private String carTypeID;
	private String model;
	private String createTime;
	/**
	 * Separate from mobilePhone; getMobilePhone and getMobilePhoneReal each return their own
	 * field.
	 */
	private String mobilePhoneReal;
	private String carType;
	private String annualmoney;
	private String checkoutMoneySum;
	private String Money;
	private String displacement;
	private String commercialInsuranceTime;
	private String checkoutMoneyLast;
	private String StayInMoney;
	private String carModel;
	private String customerUnitID;
	/**
	 * Held apart from stayInTime; getStayStringime and getStayInTime each read their own field, so
	 * writing one does not update the other.
	 */
	private String stayStringime;
	private String cardID;
	private String drivingForm;
	private String inscName;
	private String carImgs;
	private String carDate;
	private String unitName;
	private String billSheetCount;
	private String wxMiniV2OpenID;
	/**
	 * wxMiniV2OpenID, carImgs, Money, StayInMoney, coupon, depositMoney, wxNickName and wxOpenID
	 * each have a getter here but no setter, and no method in this class assigns them, so on an
	 * instance filled only through its setters they return null.
	 */
	public String getWxMiniV2OpenID() {
		return wxMiniV2OpenID;
	}
	public String getCarImgs() {
		return carImgs;
	}
	public String getMoney() {
		return Money;
	}
	public String getStayInMoney() {
		return StayInMoney;
	}
	public String getCoupon() {
		return coupon;
	}
	public String getDepositMoney() {
		return depositMoney;
	}
	public String getWxNickName() {
		return wxNickName;
	}
	public String getWxOpenID() {
		return wxOpenID;
	}
	/**
	 * getvIN and getVIN both return the vIN field, and setVIN is its only setter, so either getter
	 * sees a value stored through setVIN.
	 */
	public String getvIN() {
		return vIN;
	}
	/**
	 * Same field as getNLevelID; the only writer is setNLevelID.
	 */
	public String getnLevelID() {
		return nLevelID;
	}
	/**
	 * Reads the isPerfect field even though it is declared lower down; Java fields are visible to
	 * every method of the class whatever their position.
	 */
	public boolean isPerfect() {
		return isPerfect;
	}
	/**
	 * Same field as getID, written only by setID; it does not read id.
	 */
	public String getiD() {
		return iD;
	}
	public String getMobilePhoneReal() {
		return mobilePhoneReal;
	}
	/**
	 * Each setter in this class stores its argument as given, with no trimming, format check or
	 * null rejection, so passing null clears the field.
	 */
	public void setMobilePhoneReal(String mobilePhoneReal) {
		this.mobilePhoneReal = mobilePhoneReal;
	}
	public String getCardCode() {
		return cardCode;
	}
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	public String getCardID() {
		return cardID;
	}
	public void setCardID(String cardID) {
		this.cardID = cardID;
	}

	public String getStayInTime() {
		return stayInTime;
	}
	public void setStayInTime(String stayInTime) {
		this.stayInTime = stayInTime;
	}
	public String getDiscontinuationYear() {
		return discontinuationYear;
	}
	public void setDiscontinuationYear(String discontinuationYear) {
		this.discontinuationYear = discontinuationYear;
	}
	public String getAnnualmoney() {
		return annualmoney;
	}
	public void setAnnualmoney(String annualmoney) {
		this.annualmoney = annualmoney;
	}
	public String getEngineCode() {
		return engineCode;
	}
	public void setEngineCode(String engineCode) {
		this.engineCode = engineCode;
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
	public String getSaleName() {
		return saleName;
	}
	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}
	public String getRemainderMoney() {
		return remainderMoney;
	}

	public void setRemainderMoney(String remainderMoney) {
		this.remainderMoney = remainderMoney;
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
	public String getDisplacement() {
		return displacement;
	}
	public void setDisplacement(String displacement) {
		this.displacement = displacement;
	}
	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}
	public String getVIN() {
		return vIN;
	}
	public void setVIN(String vIN) {
		this.vIN = vIN;
	}
	/**
	 * Reads id, not iD; getID and getiD are the accessors for the other field.
	 */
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
	public String getLastDate() {
		return lastDate;
	}
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
	public String getStayStringime() {
		return stayStringime;
	}
	public void setStayStringime(String stayStringime) {
		this.stayStringime = stayStringime;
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

	public String getManufactor() {
		return manufactor;
	}
	public void setManufactor(String manufactor) {
		this.manufactor = manufactor;
	}

	public String getCreditMoney() {
		return creditMoney;
	}
	public void setCreditMoney(String creditMoney) {
		this.creditMoney = creditMoney;
	}
	public String getChassisNum() {
		return chassisNum;
	}
	public void setChassisNum(String chassisNum) {
		this.chassisNum = chassisNum;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCompulsoryInsuranceCode() {
		return compulsoryInsuranceCode;
	}
	public void setCompulsoryInsuranceCode(String compulsoryInsuranceCode) {
		this.compulsoryInsuranceCode = compulsoryInsuranceCode;
	}


	/**
	 * 下次年审时间
	 */
	private String nextAuditDate;
	/**
	 * 下次回访时间
	 */
	private String nextReturnDate;
	private String sourceType;
	private String levelID;
	private String name;
	private String customerID;
	/**
	 * Defaults to false; read by both isPerfect() and isIsPerfect() and written only by
	 * setIsPerfect.
	 */
	private boolean isPerfect;
	/**
	 * Reads nextAuditDate, a different field from the nextAuditTime returned by getNextAuditTime,
	 * so code that fills one of them leaves the other null.
	 */
	public String getNextAuditDate() {
		return nextAuditDate;
	}

	public void setNextAuditDate(String nextAuditDate) {
		this.nextAuditDate = nextAuditDate;
	}

	public String getNextReturnDate() {
		return nextReturnDate;
	}

	public void setNextReturnDate(String nextReturnDate) {
		this.nextReturnDate = nextReturnDate;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getLevelID() {
		return levelID;
	}

	public void setLevelID(String levelID) {
		this.levelID = levelID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getGuidePrice() {
		return guidePrice;
	}

	public void setGuidePrice(String guidePrice) {
		this.guidePrice = guidePrice;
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

	public String getInscId() {
		return inscId;
	}

	public void setInscId(String inscId) {
		this.inscId = inscId;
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

	/**
	 * Backed by the compulsoryInsuranceTime field declared further down, which is separate from
	 * compulsoryInsuranceDate; getCompulsoryInsuranceDate never returns this value.
	 */
	public String getCompulsoryInsuranceTime() {
		return compulsoryInsuranceTime;
	}

	public void setCompulsoryInsuranceTime(String compulsoryInsuranceTime) {
		this.compulsoryInsuranceTime = compulsoryInsuranceTime;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getEngineType() {
		return engineType;
	}

	public void setEngineType(String engineType) {
		this.engineType = engineType;
	}

	/**
	 * carTypeID, carTypesId, carType, carModel and model are five independent fields; on a new
	 * instance, setCarTypeID("12") leaves getCarTypesId() returning null.
	 */
	public String getCarTypeID() {
		return carTypeID;
	}

	public void setCarTypeID(String carTypeID) {
		this.carTypeID = carTypeID;
	}

	public String getProductionYear() {
		return productionYear;
	}

	public void setProductionYear(String productionYear) {
		this.productionYear = productionYear;
	}

	public String getManagerID() {
		return managerID;
	}

	public void setManagerID(String managerID) {
		this.managerID = managerID;
	}

	public String getCommercialInsuranceCode() {
		return commercialInsuranceCode;
	}

	public void setCommercialInsuranceCode(String commercialInsuranceCode) {
		this.commercialInsuranceCode = commercialInsuranceCode;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getMilage() {
		return milage;
	}

	public void setMilage(String milage) {
		this.milage = milage;
	}

	public String getCarDate() {
		return carDate;
	}

	public void setCarDate(String carDate) {
		this.carDate = carDate;
	}

	public String getTransmissionType() {
		return transmissionType;
	}

	public void setTransmissionType(String transmissionType) {
		this.transmissionType = transmissionType;
	}

	public String getNextAuditTime() {
		return nextAuditTime;
	}

	public void setNextAuditTime(String nextAuditTime) {
		this.nextAuditTime = nextAuditTime;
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

	/**
	 * The count is stored as text, so compare it as a number only after parsing; in plain string
	 * order "10" sorts before "9".
	 */
	public String getBillSheetCount() {
		return billSheetCount;
	}

	public void setBillSheetCount(String billSheetCount) {
		this.billSheetCount = billSheetCount;
	}
	/**
	 * Reads commercialInsuranceTime, independent of the commercialInsuranceDate returned by
	 * getCommercialInsuranceDate.
	 */
	public String getCommercialInsuranceTime() {
		return commercialInsuranceTime;
	}
	public void setCommercialInsuranceTime(String commercialInsuranceTime) {
		this.commercialInsuranceTime = commercialInsuranceTime;
	}
	public String getCylinderNum() {
		return cylinderNum;
	}

	public void setCylinderNum(String cylinderNum) {
		this.cylinderNum = cylinderNum;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getInsuranceExpireDate() {
		return insuranceExpireDate;
	}

	public void setInsuranceExpireDate(String insuranceExpireDate) {
		this.insuranceExpireDate = insuranceExpireDate;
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

	private String compulsoryInsuranceTime;
	public String getCompulsoryInsuranceDate() {
		return compulsoryInsuranceDate;
	}
	public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
		this.compulsoryInsuranceDate = compulsoryInsuranceDate;
	}
	/**
	 * Amounts such as checkoutMoneySum, checkoutMoneyLast, creditMoney and remainderMoney are kept
	 * as text, so summing them requires parsing first, and a value like "12.50" comes back exactly
	 * as it was stored.
	 */
	public String getCheckoutMoneySum() {
		return checkoutMoneySum;
	}
	public void setCheckoutMoneySum(String checkoutMoneySum) {
		this.checkoutMoneySum = checkoutMoneySum;
	}
	public String getSongCarRen() {
		return songCarRen;
	}
	public void setSongCarRen(String songCarRen) {
		this.songCarRen = songCarRen;
	}
	public String getCustomerInfoComment() {
		return customerInfoComment;
	}
	public void setCustomerInfoComment(String customerInfoComment) {
		this.customerInfoComment = customerInfoComment;
	}
	/**
	 * Writes and reads the same nLevelID field that getnLevelID returns; it is unrelated to
	 * levelID, which has its own getLevelID and setLevelID.
	 */
	public String getNLevelID() {
		return nLevelID;
	}
	public void setNLevelID(String nLevelID) {
		this.nLevelID = nLevelID;
	}
	public String getNextCareMilage() {
		return nextCareMilage;
	}
	public void setNextCareMilage(String nextCareMilage) {
		this.nextCareMilage = nextCareMilage;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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
	public String getUsersName() {
		return usersName;
	}
	public void setUsersName(String usersName) {
		this.usersName = usersName;
	}
	/**
	 * nextCareTime and nextCareDate are distinct fields with their own accessors; nothing here
	 * copies one into the other.
	 */
	public String getNextCareTime() {
		return nextCareTime;
	}
	public void setNextCareTime(String nextCareTime) {
		this.nextCareTime = nextCareTime;
	}
	/**
	 * Second getter for the isPerfect field, identical in result to isPerfect().
	 */
	public boolean isIsPerfect() {
		return isPerfect;
	}
	public void setIsPerfect(boolean isPerfect) {
		this.isPerfect = isPerfect;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getCarTypesId() {
		return carTypesId;
	}
	public void setCarTypesId(String carTypesId) {
		this.carTypesId = carTypesId;
	}
	/**
	 * Pairs with setID on the iD field; getiD returns the same value.
	 */
	public String getID() {
		return iD;
	}
	public void setID(String iD) {
		this.iD = iD;
	}

	public String getCheckoutMoneyLast() {
		return checkoutMoneyLast;
	}

	public void setCheckoutMoneyLast(String checkoutMoneyLast) {
		this.checkoutMoneyLast = checkoutMoneyLast;
	}

	/**
	 * drivingForm and drivingLicense are separate fields; setting one does not fill the other.
	 */
	public String getDrivingForm() {
		return drivingForm;
	}
	public void setDrivingForm(String drivingForm) {
		this.drivingForm = drivingForm;
	}

	/**
	 * inscName, inscId and insuranceCompanyID are stored separately, so changing inscId leaves
	 * inscName and insuranceCompanyID as they were.
	 */
	public String getInscName() {
		return inscName;
	}
	public void setInscName(String inscName) {
		this.inscName = inscName;
	}

	public String getCarModel() {
		return carModel;
	}
	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

}
