/*
 * Holds one vehicle-model record as a flat, mutable set of text values, each field private and
 * reached through its own getter and setter. No method computes, checks, converts or links values:
 * a setter stores exactly the reference it is given, null or empty included, and the matching
 * getter hands that same reference back. Instances share no state and need no call order. The only
 * constructor is Java's default one, so every field starts null and stays null until its setter
 * runs.
 */
package com.evsavel.partshelper.bean;

/**
 * Every field is a String, even those holding counts, sizes, years, prices or yes/no equipment
 * flags, so any numeric or boolean use needs parsing by the caller. equals, hashCode and toString
 * are not overridden, so two beans with identical values are unequal under equals and print with
 * Object's default text.
 */
public class OperateVINMoreCarModelBean {

	/**
	 * 发动机型号
	 */
	private String engineModel;
	
	/**
	 * 厂商指导价
	 */
	private String guidePrice;
	
	/**
	 * 停产年份
	 */
	private String discontinuationYear;
	
	/**
	 * 上市年份
	 */
	private String listedYear;
	
	/**
	 * 销售版本
	 */
	private String salesVersion;
	
	/**
	 * 车型
	 */
	private String carModel;
	
	/**
	 * 汽车品牌名称
	 */
	private String brand;
	
	/**
	 * 汽车品牌logo
	 */
	private String logo;
	
	/**
	 * 分组ID
	 */
	private String groupId;
	
	/**
	 * 分组代码
	 */
	private String groupCode;
	
	/**
	 * 生产厂家
	 */
	private String manufactor;
	
	/**
	 * 年款
	 */
	private String modelYear;
	
	/**
	 * 车级别
	 */
	private String carLevel;
	
	/**
	 * 引擎位置
	 */
	private String enginePosition;
	
	/**
	 * 发动机描述
	 */
	private String engineDescription;
	
	/**
	 * 排量
	 */
	private String displacement;
	
	/**
	 * 最大马力
	 */
	private String maxHorsepower;
	
	/**
	 * 燃料类型
	 */
	private String fuelType;
	
	/**
	 * 燃料标号
	 */
	private String fuelLabeling;
	
	/**
	 * 缸数
	 */
	private String cylinderNum;
	
	/**
	 * 缸径
	 */
	private String cylinderDiameter;
	
	/**
	 * 气缸排列形式
	 */
	private String cylinderArrangement;
	
	/**
	 * 变速箱描述
	 */
	private String transmissionDescription;
	
	/**
	 * 挡位个数
	 */
	private String gearsNum;
	
	/**
	 * 冷却方式
	 */
	private String coolingMode;
	
	/**
	 * 进气形式
	 */
	private String intakeForm;
	
	/**
	 * 排放标准
	 */
	private String emissionStandard;
	
	/**
	 * 车系
	 */
	private String carSeries;
	
	/**
	 * 工信部综合油耗
	 */
	private String gxbOilConsumption;
	
	/**
	 * 变速箱类型
	 */
	private String transmissionType;
	
	/**
	 * 发动机特有技术
	 */
	private String engineSpecificTechnology;
	
	/**
	 * 最大扭矩
	 */
	private String maxTorque;
	
	/**
	 * 供油方式
	 */
	private String oilSupplyMode;
	
	/**
	 * 气缸容积
	 */
	private String cylinderVolume;
	
	/**
	 * 生产状态
	 */
	private String productionState;
	
	/**
	 * 车辆类型
	 */
	private String carType;
	
	/**
	 * 燃油箱容积
	 */
	private String tankVolume;
	
	/**
	 * 驱动形式
	 */
	private String drivingForm;
	
	/**
	 * 力洋ID
	 */
	private String liyangId;
	
	/**
	 * 门数
	 */
	private String doorsNum;
	
	/**
	 * 座位数
	 */
	private String seatNum;
	
	/**
	 * 驱动方式
	 */
	private String drivingMode;
	
	/**
	 * 市区工况油耗
	 */
	private String cityareaWorkingconditionOilconsumption;
	
	/**
	 * 市郊工况油耗
	 */
	private String suburbsWorkingconditionOilconsumption;
	
	/**
	 * 前悬挂系统类型
	 */
	private String frontsuspensionType;
	
	/**
	 * 整备质量
	 */
	private String curbWeight;
	
	/**
	 * 长(mm)
	 */
	private String length;
	
	/**
	 * 宽(mm)
	 */
	private String width;
	
	/**
	 * 高(mm)
	 */
	private String height;
	
	/**
	 * 轮距(前)(mm)
	 */
	private String frontWheelbase;
	
	/**
	 * 轮距(后)(mm)
	 */
	private String rearWheelbase;
	
	/**
	 * 顶篷类型
	 */
	private String canopyType;
	
	/**
	 * 最小离地间隙(mm)
	 */
	private String minGroundClearance;
	
	/**
	 * 接近角(度)
	 */
	private String approachAngle;
	
	/**
	 * 离去角(度)
	 */
	private String departureAngle;
	
	/**
	 * 发动机机油型号
	 */
	private String engineoilmodel;
	
	/**
	 * 发动机机油容量
	 */
	private String engineoilqty;
	
	/**
	 * 刹车油型号
	 */
	private String brakeoilmodel;
	
	/**
	 * 刹车油容量
	 */
	private String brakeoilqty;
	
	/**
	 * 冷冻机油类型
	 */
	private String conditioningmodel;
	
	/**
	 * 冷冻机油容量
	 */
	private String conditioningqty;
	
	/**
	 * 防冻液型号
	 */
	private String antifreezemodel;
	
	/**
	 * 防冻液容量
	 */
	private String antifreezeqty;
	
	/**
	 * 汽车最大承载重量
	 */
	private String maxLoadQuality;
	
	/**
	 * 前制动类型
	 */
	private String frontbrakeType;
	
	/**
	 * 后制动类型
	 */
	private String rearbrakeType;
	
	/**
	 * 前轮胎规格
	 */
	private String fronttireSpecification;
	
	/**
	 * 后轮胎规格
	 */
	private String reartireSpecification;
	
	/**
	 * 备胎规格
	 */
	private String sparetireSpecification;
	
	/**
	 * 前轮毂规格
	 */
	private String frontwheelhubSpecification;
	
	/**
	 * 后轮毂规格
	 */
	private String rearhubSpecification;
	
	/**
	 * 最小转弯半径
	 */
	private String minTurningRadius;
	
	/**
	 * 后悬挂系统类型
	 */
	private String rearsuspensionType;
	
	/**
	 * 转向助力形式
	 */
	private String steeringgearForm;
	
	/**
	 * 汽缸压缩比
	 */
	private String compressionRatio;
	
	/**
	 * 发动机行程
	 */
	private String stroke;
	
	/**
	 * 每缸气门数
	 */
	private String eachcylinderValueNum;
	
	/**
	 * 百公里加速时间
	 */
	private String accelerationTimeOnehundred;
	
	/**
	 * Unlike its neighbours, this field has no description, and nothing here gives it a meaning
	 * beyond holding the text passed to setSupportType.
	 */
	private String supportType;
	
	/**
	 * 最大车速
	 */
	private String maxSpeed;
	
	/**
	 * 最大功率
	 */
	private String maxPower;
	
	/**
	 * 最大功率转速(rpm)
	 */
	private String maxPowerSpeed;
	
	/**
	 * 最大扭矩发动机转速(rpm)
	 */
	private String maxTorqueSpeed;
	
	/**
	 * 前雾灯
	 */
	private String   frontFoglamp;
	
	/**
	 * 自动空调
	 */
	private String autoAirconditioner;
	
	/**
	 * 行李厢容积
	 */
	private String luggageCompartmentVolume;
	
	/**
	 * 最后修改时间
	 */
	private String lastModified;
	
	/**
	 * 销售状态
	 */
	private String salesStatus;
	
	/**
	 * 销售名称
	 */
	private String salesName;
	
	/**
	 * 国产/合资/进口类型
	 */
	private String domesticJointventureImportedType;
	
	/**
	 * 生产年份
	 */
	private String productionYear;
	
	/**
	 * 车身型式
	 */
	private String bodyType;
	
	/**
	 * 上市月份
	 */
	private String listingMonth;
	
	/**
	 * 轴距
	 */
	private String wheelbase;
	
	/**
	 * 轮毂材料
	 */
	private String hubMaterial;
	
	/**
	 * 车顶型式
	 */
	private String roofType;
	
	/**
	 * 车型ID
	 */
	private String carmodelId;
	
	/**
	 * 空调
	 */
	private String airconditioner;
	
	/**
	 * 三元催化器
	 */
	private String threewayCatalyticConverter;
	
	/**
	 * 底盘号
	 */
	private String chassisNum;
	
	/**
	 * 国别
	 */
	private String differentCountries;
	
	/**
	 * 电动天窗
	 */
	private String electricSkylight;
	
	/**
	 * 全景天窗
	 */
	private String panoramaSkylight;
	
	/**
	 * 后雨刷
	 */
	private String rearWiper;
	
	/**
	 * 氙气大灯
	 */
	private String xenonHeadlamp;

	/**
	 * Returns null until setSupportType is called, because the field has no initializer and no
	 * constructor assigns it.
	 */
	public String getSupportType() {
		return supportType;
	}

	/**
	 * Accepts any text, null included. Repeated calls simply replace the stored reference, so the
	 * last call wins.
	 */
	public void setSupportType(String supportType) {
		this.supportType = supportType;
	}

	/**
	 * The year is kept as text, so compare it with listedYear only after parsing. String order and
	 * numeric order differ once lengths differ: "10" sorts before "9".
	 */
	public String getDiscontinuationYear() {
		return discontinuationYear;
	}

	/**
	 * Nothing ties this value to listedYear, so a discontinuation year earlier than the listing
	 * year is stored without complaint.
	 */
	public void setDiscontinuationYear(String discontinuationYear) {
		this.discontinuationYear = discontinuationYear;
	}

	public String getIntakeForm() {
		return intakeForm;
	}

	public void setIntakeForm(String intakeForm) {
		this.intakeForm = intakeForm;
	}

	/**
	 * The quantity is text with no unit or number handling. A caller that adds up fluid amounts
	 * must convert it and deal with null or non-numeric text itself.
	 */
	public String getBrakeoilqty() {
		return brakeoilqty;
	}

	/**
	 * Stores the reference as given. An empty string and null stay distinct, which matters to any
	 * caller that tests only for null.
	 */
	public void setBrakeoilqty(String brakeoilqty) {
		this.brakeoilqty = brakeoilqty;
	}

	/**
	 * Returns the identifier exactly as set. Because it is a String, leading zeros survive that a
	 * numeric type would drop: "0012" stays "0012".
	 */
	public String getLiyangId() {
		return liyangId;
	}

	public void setLiyangId(String liyangId) {
		this.liyangId = liyangId;
	}

	/**
	 * Equipment fields like this one are String, not boolean. The getter can therefore return
	 * null, empty text or any wording, and callers must compare text rather than test a flag.
	 */
	public String getFrontFoglamp() {
		return frontFoglamp;
	}

	public void setFrontFoglamp(String frontFoglamp) {
		this.frontFoglamp = frontFoglamp;
	}

	public String getListedYear() {
		return listedYear;
	}

	public void setListedYear(String listedYear) {
		this.listedYear = listedYear;
	}

	/**
	 * The rear counterpart is rearhubSpecification, whose name lacks "wheel", so search for both
	 * spellings when changing hub handling.
	 */
	public String getFrontwheelhubSpecification() {
		return frontwheelhubSpecification;
	}

	public void setFrontwheelhubSpecification(String frontwheelhubSpecification) {
		this.frontwheelhubSpecification = frontwheelhubSpecification;
	}

	/**
	 * The count is kept as text. Integer.parseInt throws NumberFormatException both for null and
	 * for non-digit text, so guard before converting.
	 */
	public String getSeatNum() {
		return seatNum;
	}

	public void setSeatNum(String seatNum) {
		this.seatNum = seatNum;
	}

	/**
	 * Returned exactly as stored. The bean strips no units or spaces, so any parsing must cope
	 * with whatever text the setter received.
	 */
	public String getDisplacement() {
		return displacement;
	}

	public void setDisplacement(String displacement) {
		this.displacement = displacement;
	}

	/**
	 * The brand and logo are set independently, so a bean can hold a brand with no logo or a logo
	 * with no brand.
	 */
	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	/**
	 * The height is text, so sorting by string misorders sizes: "900" sorts after "1800" even
	 * though it is smaller. Parse it before comparing.
	 */
	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * Front, rear and spare tyre specifications are three separate fields that are never linked,
	 * so changing one leaves the others untouched.
	 */
	public String getFronttireSpecification() {
		return fronttireSpecification;
	}

	public void setFronttireSpecification(String fronttireSpecification) {
		this.fronttireSpecification = fronttireSpecification;
	}

	public String getCarLevel() {
		return carLevel;
	}

	public void setCarLevel(String carLevel) {
		this.carLevel = carLevel;
	}

	/**
	 * The speed at peak torque is kept apart from maxTorque. Nothing keeps the two consistent, so
	 * setting one never updates the other.
	 */
	public String getMaxTorqueSpeed() {
		return maxTorqueSpeed;
	}

	public void setMaxTorqueSpeed(String maxTorqueSpeed) {
		this.maxTorqueSpeed = maxTorqueSpeed;
	}

	/**
	 * The model year, productionYear and listedYear are three independent year fields. None is
	 * derived from another, and any of them can be null while the others are set.
	 */
	public String getModelYear() {
		return modelYear;
	}

	public void setModelYear(String modelYear) {
		this.modelYear = modelYear;
	}

	/**
	 * Pairs with frontbrakeType. Each side is set on its own, with no default copied across.
	 */
	public String getRearbrakeType() {
		return rearbrakeType;
	}

	public void setRearbrakeType(String rearbrakeType) {
		this.rearbrakeType = rearbrakeType;
	}

	/**
	 * City consumption is one of three independent figures, with
	 * suburbsWorkingconditionOilconsumption and gxbOilConsumption. Nothing here derives the
	 * combined figure from the other two.
	 */
	public String getCityareaWorkingconditionOilconsumption() {
		return cityareaWorkingconditionOilconsumption;
	}

	/**
	 * The parameter has the same name as the field, so the this qualifier is what sends the value
	 * to the field. Without it, the assignment would only overwrite the parameter.
	 */
	public void setCityareaWorkingconditionOilconsumption(
			String cityareaWorkingconditionOilconsumption) {
		this.cityareaWorkingconditionOilconsumption = cityareaWorkingconditionOilconsumption;
	}

	public String getOilSupplyMode() {
		return oilSupplyMode;
	}

	public void setOilSupplyMode(String oilSupplyMode) {
		this.oilSupplyMode = oilSupplyMode;
	}

	/**
	 * Holds the wheelbase. frontWheelbase and rearWheelbase are separate fields described as track
	 * widths, so do not treat them as parts of this value.
	 */
	public String getWheelbase() {
		return wheelbase;
	}

	public void setWheelbase(String wheelbase) {
		this.wheelbase = wheelbase;
	}

	/**
	 * The load is text. Comparing it with curbWeight means parsing both values first.
	 */
	public String getMaxLoadQuality() {
		return maxLoadQuality;
	}

	public void setMaxLoadQuality(String maxLoadQuality) {
		this.maxLoadQuality = maxLoadQuality;
	}

	public String getCylinderArrangement() {
		return cylinderArrangement;
	}

	public void setCylinderArrangement(String cylinderArrangement) {
		this.cylinderArrangement = cylinderArrangement;
	}

	public String getProductionYear() {
		return productionYear;
	}

	public void setProductionYear(String productionYear) {
		this.productionYear = productionYear;
	}

	/**
	 * Stored as given. Nothing checks it against the city figure or the combined figure.
	 */
	public String getSuburbsWorkingconditionOilconsumption() {
		return suburbsWorkingconditionOilconsumption;
	}

	public void setSuburbsWorkingconditionOilconsumption(
			String suburbsWorkingconditionOilconsumption) {
		this.suburbsWorkingconditionOilconsumption = suburbsWorkingconditionOilconsumption;
	}

	/**
	 * The gear count is text and independent of transmissionType. A bean may hold a gear count
	 * with no transmission type, or the reverse.
	 */
	public String getGearsNum() {
		return gearsNum;
	}

	public void setGearsNum(String gearsNum) {
		this.gearsNum = gearsNum;
	}

	public String getTransmissionType() {
		return transmissionType;
	}

	public void setTransmissionType(String transmissionType) {
		this.transmissionType = transmissionType;
	}

	/**
	 * Independent of airconditioner, so a bean can report automatic air conditioning while
	 * airconditioner stays null.
	 */
	public String getAutoAirconditioner() {
		return autoAirconditioner;
	}

	public void setAutoAirconditioner(String autoAirconditioner) {
		this.autoAirconditioner = autoAirconditioner;
	}

	public String getReartireSpecification() {
		return reartireSpecification;
	}

	public void setReartireSpecification(String reartireSpecification) {
		this.reartireSpecification = reartireSpecification;
	}

	/**
	 * Holds a per-cylinder count. A total needs cylinderNum multiplied by this value after both
	 * are parsed: "4" and "4" give 16. No method here computes it.
	 */
	public String getEachcylinderValueNum() {
		return eachcylinderValueNum;
	}

	public void setEachcylinderValueNum(String eachcylinderValueNum) {
		this.eachcylinderValueNum = eachcylinderValueNum;
	}

	/**
	 * The month is held apart from listedYear and never combined with it, so both must be read to
	 * place a listing in time.
	 */
	public String getListingMonth() {
		return listingMonth;
	}

	public void setListingMonth(String listingMonth) {
		this.listingMonth = listingMonth;
	}

	public String getEngineModel() {
		return engineModel;
	}

	public void setEngineModel(String engineModel) {
		this.engineModel = engineModel;
	}

	/**
	 * The clearance is text. Parse it before any comparison, for the same string-order reason as
	 * the other sizes.
	 */
	public String getMinGroundClearance() {
		return minGroundClearance;
	}

	public void setMinGroundClearance(String minGroundClearance) {
		this.minGroundClearance = minGroundClearance;
	}

	public String getHubMaterial() {
		return hubMaterial;
	}

	public void setHubMaterial(String hubMaterial) {
		this.hubMaterial = hubMaterial;
	}

	/**
	 * roofType and canopyType are separate fields, each set on its own. Neither falls back to the
	 * other when null.
	 */
	public String getRoofType() {
		return roofType;
	}

	public void setRoofType(String roofType) {
		this.roofType = roofType;
	}

	/**
	 * The cylinder count is text. See eachcylinderValueNum for the only product that combines it,
	 * which callers must compute themselves.
	 */
	public String getCylinderNum() {
		return cylinderNum;
	}

	public void setCylinderNum(String cylinderNum) {
		this.cylinderNum = cylinderNum;
	}

	/**
	 * The identifier is a String reference, so compare two beans' IDs with equals, not ==.
	 */
	public String getCarmodelId() {
		return carmodelId;
	}

	public void setCarmodelId(String carmodelId) {
		this.carmodelId = carmodelId;
	}

	/**
	 * The angle is text and independent of departureAngle. No range check limits the value to real
	 * angles.
	 */
	public String getApproachAngle() {
		return approachAngle;
	}

	public void setApproachAngle(String approachAngle) {
		this.approachAngle = approachAngle;
	}

	public String getDoorsNum() {
		return doorsNum;
	}

	public void setDoorsNum(String doorsNum) {
		this.doorsNum = doorsNum;
	}

	/**
	 * The fuel type and fuelLabeling are stored separately, and nothing checks that they agree.
	 */
	public String getFuelType() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	/**
	 * The weight is text. See maxLoadQuality for the parsing needed before comparing the two.
	 */
	public String getCurbWeight() {
		return curbWeight;
	}

	public void setCurbWeight(String curbWeight) {
		this.curbWeight = curbWeight;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Independent of differentCountries. The two can disagree, since neither is checked against
	 * the other.
	 */
	public String getDomesticJointventureImportedType() {
		return domesticJointventureImportedType;
	}

	public void setDomesticJointventureImportedType(
			String domesticJointventureImportedType) {
		this.domesticJointventureImportedType = domesticJointventureImportedType;
	}

	/**
	 * Pairs with maxPower. As with the torque pair, setting one leaves the other unchanged.
	 */
	public String getMaxPowerSpeed() {
		return maxPowerSpeed;
	}

	public void setMaxPowerSpeed(String maxPowerSpeed) {
		this.maxPowerSpeed = maxPowerSpeed;
	}

	public String getLuggageCompartmentVolume() {
		return luggageCompartmentVolume;
	}

	public void setLuggageCompartmentVolume(String luggageCompartmentVolume) {
		this.luggageCompartmentVolume = luggageCompartmentVolume;
	}

	/**
	 * maxPower and maxHorsepower are two independent fields. Nothing here converts one into the
	 * other or keeps them in step.
	 */
	public String getMaxPower() {
		return maxPower;
	}

	public void setMaxPower(String maxPower) {
		this.maxPower = maxPower;
	}

	public String getFuelLabeling() {
		return fuelLabeling;
	}

	public void setFuelLabeling(String fuelLabeling) {
		this.fuelLabeling = fuelLabeling;
	}

	/**
	 * bodyType, carType, canopyType and roofType are four separate text fields. Each must be set
	 * on its own.
	 */
	public String getBodyType() {
		return bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public String getEnginePosition() {
		return enginePosition;
	}

	public void setEnginePosition(String enginePosition) {
		this.enginePosition = enginePosition;
	}

	public String getMaxTorque() {
		return maxTorque;
	}

	public void setMaxTorque(String maxTorque) {
		this.maxTorque = maxTorque;
	}

	/**
	 * groupId and groupCode are distinct fields with their own accessors. Setting one never fills
	 * the other.
	 */
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * The oil quantity is text, like the other fluid quantities, so callers parse it before doing
	 * arithmetic.
	 */
	public String getEngineoilqty() {
		return engineoilqty;
	}

	public void setEngineoilqty(String engineoilqty) {
		this.engineoilqty = engineoilqty;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * The plain air-conditioning field is set independently of autoAirconditioner.
	 */
	public String getAirconditioner() {
		return airconditioner;
	}

	public void setAirconditioner(String airconditioner) {
		this.airconditioner = airconditioner;
	}

	public String getCanopyType() {
		return canopyType;
	}

	public void setCanopyType(String canopyType) {
		this.canopyType = canopyType;
	}

	/**
	 * The name lacks "wheel", unlike frontwheelhubSpecification. Search for both spellings when
	 * handling hubs.
	 */
	public String getRearhubSpecification() {
		return rearhubSpecification;
	}

	public void setRearhubSpecification(String rearhubSpecification) {
		this.rearhubSpecification = rearhubSpecification;
	}

	public String getThreewayCatalyticConverter() {
		return threewayCatalyticConverter;
	}

	public void setThreewayCatalyticConverter(String threewayCatalyticConverter) {
		this.threewayCatalyticConverter = threewayCatalyticConverter;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * The engine description and engineModel are separate. Neither is built from the other.
	 */
	public String getEngineDescription() {
		return engineDescription;
	}

	public void setEngineDescription(String engineDescription) {
		this.engineDescription = engineDescription;
	}

	/**
	 * Under JavaBeans naming, this getter and setter define a property called "manufactor".
	 * Renaming either accessor changes the property name seen by tools that follow that
	 * convention.
	 */
	public String getManufactor() {
		return manufactor;
	}

	public void setManufactor(String manufactor) {
		this.manufactor = manufactor;
	}

	public String getChassisNum() {
		return chassisNum;
	}

	public void setChassisNum(String chassisNum) {
		this.chassisNum = chassisNum;
	}

	/**
	 * The front and rear suspension types are separate fields. Nothing copies a value from one to
	 * the other.
	 */
	public String getFrontsuspensionType() {
		return frontsuspensionType;
	}

	public void setFrontsuspensionType(String frontsuspensionType) {
		this.frontsuspensionType = frontsuspensionType;
	}

	public String getRearsuspensionType() {
		return rearsuspensionType;
	}

	public void setRearsuspensionType(String rearsuspensionType) {
		this.rearsuspensionType = rearsuspensionType;
	}

	public String getFrontbrakeType() {
		return frontbrakeType;
	}

	public void setFrontbrakeType(String frontbrakeType) {
		this.frontbrakeType = frontbrakeType;
	}

	/**
	 * The ratio is text. Any arithmetic needs the caller to parse its format.
	 */
	public String getCompressionRatio() {
		return compressionRatio;
	}

	public void setCompressionRatio(String compressionRatio) {
		this.compressionRatio = compressionRatio;
	}

	public String getEngineSpecificTechnology() {
		return engineSpecificTechnology;
	}

	public void setEngineSpecificTechnology(String engineSpecificTechnology) {
		this.engineSpecificTechnology = engineSpecificTechnology;
	}

	/**
	 * The sales name and salesVersion are stored independently. Neither is derived from the other.
	 */
	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public String getConditioningqty() {
		return conditioningqty;
	}

	public void setConditioningqty(String conditioningqty) {
		this.conditioningqty = conditioningqty;
	}

	/**
	 * The cylinder volume and displacement are separate fields that are never reconciled with each
	 * other.
	 */
	public String getCylinderVolume() {
		return cylinderVolume;
	}

	public void setCylinderVolume(String cylinderVolume) {
		this.cylinderVolume = cylinderVolume;
	}

	/**
	 * The price is kept as text. No currency, rounding or number handling happens in this bean.
	 */
	public String getGuidePrice() {
		return guidePrice;
	}

	public void setGuidePrice(String guidePrice) {
		this.guidePrice = guidePrice;
	}

	/**
	 * The timestamp is plain text, with no date parsing or time-zone handling. Ordering two values
	 * means parsing them in whatever format the setter received.
	 */
	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	public String getDifferentCountries() {
		return differentCountries;
	}

	public void setDifferentCountries(String differentCountries) {
		this.differentCountries = differentCountries;
	}

	/**
	 * Holds the rear track width described in its field's documentation, not the wheelbase held in
	 * the field named wheelbase.
	 */
	public String getRearWheelbase() {
		return rearWheelbase;
	}

	public void setRearWheelbase(String rearWheelbase) {
		this.rearWheelbase = rearWheelbase;
	}

	/**
	 * The electric and panoramic skylight fields are independent. Both, either or neither may be
	 * set.
	 */
	public String getElectricSkylight() {
		return electricSkylight;
	}

	public void setElectricSkylight(String electricSkylight) {
		this.electricSkylight = electricSkylight;
	}

	public String getDepartureAngle() {
		return departureAngle;
	}

	public void setDepartureAngle(String departureAngle) {
		this.departureAngle = departureAngle;
	}

	public String getConditioningmodel() {
		return conditioningmodel;
	}

	public void setConditioningmodel(String conditioningmodel) {
		this.conditioningmodel = conditioningmodel;
	}

	public String getAntifreezeqty() {
		return antifreezeqty;
	}

	public void setAntifreezeqty(String antifreezeqty) {
		this.antifreezeqty = antifreezeqty;
	}

	public String getMaxHorsepower() {
		return maxHorsepower;
	}

	public void setMaxHorsepower(String maxHorsepower) {
		this.maxHorsepower = maxHorsepower;
	}

	/**
	 * The production state is independent of salesStatus. A bean can hold either one without the
	 * other.
	 */
	public String getProductionState() {
		return productionState;
	}

	public void setProductionState(String productionState) {
		this.productionState = productionState;
	}

	public String getAntifreezemodel() {
		return antifreezemodel;
	}

	public void setAntifreezemodel(String antifreezemodel) {
		this.antifreezemodel = antifreezemodel;
	}

	public String getPanoramaSkylight() {
		return panoramaSkylight;
	}

	public void setPanoramaSkylight(String panoramaSkylight) {
		this.panoramaSkylight = panoramaSkylight;
	}

	/**
	 * The time is text. Parse it before comparing models, since string order misranks values of
	 * different lengths.
	 */
	public String getAccelerationTimeOnehundred() {
		return accelerationTimeOnehundred;
	}

	public void setAccelerationTimeOnehundred(String accelerationTimeOnehundred) {
		this.accelerationTimeOnehundred = accelerationTimeOnehundred;
	}

	public String getSparetireSpecification() {
		return sparetireSpecification;
	}

	public void setSparetireSpecification(String sparetireSpecification) {
		this.sparetireSpecification = sparetireSpecification;
	}

	/**
	 * drivingMode and drivingForm have near-identical descriptions but are separate fields with
	 * separate accessors. Callers must choose which one to read.
	 */
	public String getDrivingMode() {
		return drivingMode;
	}

	public void setDrivingMode(String drivingMode) {
		this.drivingMode = drivingMode;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	/**
	 * The transmission description is independent of transmissionType and gearsNum.
	 */
	public String getTransmissionDescription() {
		return transmissionDescription;
	}

	public void setTransmissionDescription(String transmissionDescription) {
		this.transmissionDescription = transmissionDescription;
	}

	public String getRearWiper() {
		return rearWiper;
	}

	public void setRearWiper(String rearWiper) {
		this.rearWiper = rearWiper;
	}

	public String getFrontWheelbase() {
		return frontWheelbase;
	}

	public void setFrontWheelbase(String frontWheelbase) {
		this.frontWheelbase = frontWheelbase;
	}

	public String getEmissionStandard() {
		return emissionStandard;
	}

	public void setEmissionStandard(String emissionStandard) {
		this.emissionStandard = emissionStandard;
	}

	public String getCoolingMode() {
		return coolingMode;
	}

	public void setCoolingMode(String coolingMode) {
		this.coolingMode = coolingMode;
	}

	public String getCarSeries() {
		return carSeries;
	}

	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}

	/**
	 * The tank volume is text, like the other capacities, so callers parse it before any
	 * arithmetic.
	 */
	public String getTankVolume() {
		return tankVolume;
	}

	public void setTankVolume(String tankVolume) {
		this.tankVolume = tankVolume;
	}

	public String getSteeringgearForm() {
		return steeringgearForm;
	}

	public void setSteeringgearForm(String steeringgearForm) {
		this.steeringgearForm = steeringgearForm;
	}

	/**
	 * The radius is text. No unit is enforced here.
	 */
	public String getMinTurningRadius() {
		return minTurningRadius;
	}

	public void setMinTurningRadius(String minTurningRadius) {
		this.minTurningRadius = minTurningRadius;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getSalesVersion() {
		return salesVersion;
	}

	public void setSalesVersion(String salesVersion) {
		this.salesVersion = salesVersion;
	}

	public String getGxbOilConsumption() {
		return gxbOilConsumption;
	}

	public void setGxbOilConsumption(String gxbOilConsumption) {
		this.gxbOilConsumption = gxbOilConsumption;
	}

	public String getEngineoilmodel() {
		return engineoilmodel;
	}

	public void setEngineoilmodel(String engineoilmodel) {
		this.engineoilmodel = engineoilmodel;
	}

	/**
	 * The top speed is text and unrelated to accelerationTimeOnehundred within this bean.
	 */
	public String getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(String maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public String getBrakeoilmodel() {
		return brakeoilmodel;
	}

	public void setBrakeoilmodel(String brakeoilmodel) {
		this.brakeoilmodel = brakeoilmodel;
	}

	/**
	 * The stroke is independent of cylinderDiameter. No volume is derived from the two.
	 */
	public String getStroke() {
		return stroke;
	}

	public void setStroke(String stroke) {
		this.stroke = stroke;
	}

	public String getXenonHeadlamp() {
		return xenonHeadlamp;
	}

	public void setXenonHeadlamp(String xenonHeadlamp) {
		this.xenonHeadlamp = xenonHeadlamp;
	}

	/**
	 * Stored as given. Nothing checks it against productionState.
	 */
	public String getSalesStatus() {
		return salesStatus;
	}

	public void setSalesStatus(String salesStatus) {
		this.salesStatus = salesStatus;
	}

	public String getDrivingForm() {
		return drivingForm;
	}

	public void setDrivingForm(String drivingForm) {
		this.drivingForm = drivingForm;
	}

	public String getCylinderDiameter() {
		return cylinderDiameter;
	}

	public void setCylinderDiameter(String cylinderDiameter) {
		this.cylinderDiameter = cylinderDiameter;
	}

	/**
	 * The accessors follow neither field order nor alphabetical order, so find them by name.
	 * carModel, carSeries and carmodelId are three unrelated fields here.
	 */
	public String getCarModel() {
		return carModel;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

}
