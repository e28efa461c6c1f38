/*
 * Holds one vehicle configuration record as a mutable set of text properties covering identity,
 * sales period, body dimensions, engine, drivetrain, chassis and equipment. No field has an
 * initializer and no constructor is declared, so a new instance starts with all fields null and is
 * filled through the setters in any order. The getters return exactly what was stored, with no
 * parsing, defaulting or validation, so measurements, prices and counts stay strings and any
 * conversion is up to the caller. The history list adapter reads seven of these properties
 * (manufactor, brand, carModel, modelYear, salesName, productionYear, discontinuationYear) to
 * build each row's title.
 */
package com.evsavel.partshelper.bean;

/**
 * Every property is a String, so null, empty and non-numeric values are all accepted alike.
 * Comparing the numeric ones as text gives wrong orderings: with compareTo, "900" sorts after
 * "1000" because '9' is greater than '1'. Parse such values before ordering them or doing
 * arithmetic.
 */
public class VINBean {
    /**
     * 每缸气门数
     */
    private String eachcylinderValueNum;

    /**
     * 制造商 LOGO
     */
    private String logo;

    /**
     * 品牌
     */
    private String brand;
    /**
     * 车型
     */
    private String carModel;

    /**
     * 车型年代
     */
    private String modelYear;
    /**
     * 销售名称
     */
    private String salesName;

    /**
     * 生产状态
     */
    private String productionState;
    /**
     * 投产年份
     */
    private String productionYear;

    /**
     * 上市年份
     */
    private String listedYear;

    /**
     * 上市月份
     */
    private String listingMonth;
    /**
     * 停产年份
     */
    private String discontinuationYear;

    /**
     * 变速器描述
     */
    private String transmissionDescription;

    /**
     * Identifier with no field comment, kept as plain text; within this class it is touched only
     * by its getter and setter, and nothing checks its form or uniqueness.
     */
    private String liyangId;

    /**
     * 分组分类(标识值相同的为同一分组)
     */
    private String groupCode;

    /**
     * 分组id
     */
    private String groupId;

    /**
     * 制造商
     */
    private String manufactor;

    /**
     * 车身型式
     */
    private String bodyType;

    /**
     * 车型定义
     */
    private String carType;
    /**
     * 车系
     */
    private String carSeries;
    /**
     * 车型年代款id
     */
    private String carmodelId;
    /**
     * 排放标准
     */
    private String emissionStandard;
    /**
     * 指导价
     */
    private String guidePrice;
    /**
     * Text property with no field comment; this class gives it no meaning beyond storing it for
     * getSupportType and setSupportType.
     */
    private String supportType;
    /**
     * 长（毫米）
     */
    private String length;
    /**
     * 最小离地间隙（毫米）
     */
    private String minGroundClearance;
    /**
     * 最小转弯半径（米）
     */
    private String minTurningRadius;
    /**
     * 全景天窗
     */
    private String panoramaSkylight;

    /**
     * 宽（毫米）
     */
    private String width;
    /**
     * 车门数（扇）
     */
    private String doorsNum;
    /**
     * 后窗雨刮
     */
    private String rearWiper;
    /**
     * 前轮胎规格
     */
    private String fronttireSpecification;
    /**
     * 后轮胎规格
     */
    private String reartireSpecification;
    /**
     * 前轮毂规格
     */
    private String frontwheelhubSpecification;
    /**
     * 后轮毂规格
     */
    private String rearhubSpecification;
    /**
     * 备胎规格
     */
    private String sparetireSpecification;
    /**
     * 轮毂材质
     */
    private String hubMaterial;

    /**
     * 车顶款型(车身.车顶型式)
     */
    private String roofType;

    /**
     * 高（毫米）
     */
    private String height;

    /**
     * 轴距（毫米）
     */
    private String wheelbase;

    /**
     * 后轮距（毫米）
     */
    private String rearWheelbase;

    /**
     * 前轮距（毫米）
     */
    private String frontWheelbase;

    /**
     * 车辆等级
     */
    private String carLevel;

    /**
     * Text property with no field comment; it is stored and returned as given, and no other field
     * is derived from it.
     */
    private String differentCountries;
    /**
     * 动力类型：汽油/纯电动/油电混合等
     */
    private String fuelType;

    /**
     * 最大功率
     */
    private String maxPower;
    /**
     * 最大扭矩
     */
    private String maxTorque;

    /**
     * 变速器：手动/自动
     */
    private String transmissionType;

    /**
     * 档位数(档)
     */
    private String gearsNum;

    /**
     * 更新时间
     */
    private String lastModified;
    /**
     * 油箱容积 L
     */
    private String tankVolume;

    /**
     * 百公里综合油耗
     */
    private String gxbOilConsumption;

    /**
     * 国产/合资/进口
     */
    private String domesticJointventureImportedType;

    /**
     * 前雾灯
     */
    private String frontFoglamp;
    /**
     * 车顶电动天窗
     */
    private String electricSkylight;
    /**
     * 销售版本
     */
    private String salesVersion;

    /**
     * 底盘号
     */
    private String chassisNum;
    /**
     * 销售状态
     */
    private String salesStatus;
    /**
     * 发动机描述
     */
    private String engineDescription;
    /**
     * 最大马力
     */
    private String maxHorsepower;
    /**
     * 发动机型号
     */
    private String engineModel;
    /**
     * 进气形式
     * 自然吸气 ，涡轮增压 ，机械增压
     */
    private String intakeForm;
    /**
     * 发动机位置(发动机.发动机位置)
     * 前置 后置
     */
    private String enginePosition;
    /**
     * 最大转矩转速
     */
    private String maxTorqueSpeed;
    /**
     * 最大功率转速
     */
    private String maxPowerSpeed;
    /**
     * 缸数（个）
     */
    private String cylinderNum;
    /**
     * 汽缸排列形式
     */
    private String cylinderArrangement;

    /**
     * 压缩比
     */
    private String compressionRatio;
    /**
     * 缸径
     */
    private String cylinderDiameter;
    /**
     * 行程
     */
    private String stroke;
    /**
     * 供油方式
     */
    private String oilSupplyMode;

    /**
     * 冷却方式
     */

    private String coolingMode;

    /**
     * 发动机特有技术
     * 米勒循环，增压，涡轮增压
     */

    private String engineSpecificTechnology;

    /**
     * 燃油标号
     */
    private String fuelLabeling;
    /**
     * 汽缸容积
     */
    private String cylinderVolume;
    /**
     * 转向器
     */
    private String steeringgearForm;
    /**
     * 驱动方式
     * 后驱 前驱 全时四驱 时时四驱
     */
    private String drivingForm;

    /**
     * 前制动器
     */
    private String frontbrakeType;
    /**
     * 后制动器
     */
    private String rearbrakeType;

    /**
     * 前悬架
     */
    private String frontsuspensionType;
    /**
     * 后悬架
     */
    private String rearsuspensionType;
    /**
     * 催化器
     */
    private String threewayCatalyticConverter;
    /**
     * 接近角（度）
     */
    private String approachAngle;

    /**
     * 离去角（度）
     */
    private String departureAngle;

    /**
     * 车窗
     */
    private String canopyType;
    /**
     * 动力型式 （驱动型式）car
     * 前置 后置
     */
    private String drivingMode;
    /**
     * 自动空调
     */
    private String autoAirconditioner;
    /**
     * 空调
     */
    private String airconditioner;
    /**
     * 排量
     */
    private String displacement;

    /**
     * 氙气大灯
     */
    private String xenonHeadlamp;
    /**
     * 城市工况油耗 car
     */
    private String cityareaWorkingconditionOilconsumption;
    /**
     * 百公里加速
     */

    private String accelerationTimeOnehundred;
    /**
     * 郊区工况油耗 car
     */
    private String suburbsWorkingconditionOilconsumption;

    /**
     * 最高车速
     */
    private String maxSpeed;

    /**
     * 车辆座位数
     */

    private String seatNum;
    /**
     * 行李箱容积
     */
    private String luggageCompartmentVolume;
    /**
     * 整车重量
     */
    private String curbWeight;
    /**
     * 最大荷载量
     */
    private String maxLoadQuality;

    /**
     * Returns the stored value exactly as passed to setLogo, or null if setLogo was never called;
     * no fallback text or default image is supplied here.
     */
    public String getLogo() {
        return logo;
    }

    /**
     * Keeps the reference as passed and overwrites any earlier value; passing null clears the
     * property.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    /**
     * Returns null until setSupportType has been called, like every getter here, so callers that
     * display it need their own null handling.
     */
    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }


    /**
     * The history adapter passes this through StringUtils.getNullOrString and places it after the
     * dash in the parenthesised span that follows the production year.
     */
    public String getDiscontinuationYear() {
        return discontinuationYear;
    }

    public void setDiscontinuationYear(String discontinuationYear) {
        this.discontinuationYear = discontinuationYear;
    }

    /**
     * The field comment names naturally aspirated, turbocharged and supercharged as the expected
     * forms, but no enum or check limits the string to those values.
     */
    public String getIntakeForm() {
        return intakeForm;
    }

    public void setIntakeForm(String intakeForm) {
        this.intakeForm = intakeForm;
    }

    /**
     * The field comment names front and rear as the expected positions, but any string, including
     * null or empty, is accepted and returned unchanged.
     */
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
     * groupId and groupCode are separate fields; setting one does not touch the other, so callers
     * grouping records must choose which one to compare.
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLiyangId() {
        return liyangId;
    }

    public void setLiyangId(String liyangId) {
        this.liyangId = liyangId;
    }

    public String getFrontFoglamp() {
        return frontFoglamp;
    }

    public void setFrontFoglamp(String frontFoglamp) {
        this.frontFoglamp = frontFoglamp;
    }

    /**
     * Year and month of market launch are kept in two separate fields, so a full launch date has
     * to be assembled by the caller from getListedYear and getListingMonth.
     */
    public String getListedYear() {
        return listedYear;
    }

    public void setListedYear(String listedYear) {
        this.listedYear = listedYear;
    }

    public String getFrontwheelhubSpecification() {
        return frontwheelhubSpecification;
    }

    public void setFrontwheelhubSpecification(String frontwheelhubSpecification) {
        this.frontwheelhubSpecification = frontwheelhubSpecification;
    }

    /**
     * Seat count is stored as text; Integer.parseInt throws on null, on empty and on strings such
     * as "5座", so check or catch before converting.
     */
    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    /**
     * Displacement and cylinderVolume are independent fields; neither is computed from the other,
     * so a record can carry one without the other.
     */
    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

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
     * The adapter places this second in the row title, after the manufacturer and before the
     * model, separated by single spaces.
     */
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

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

    /**
     * The field comment gives millimetres, but nothing here adds, strips or checks a unit; length,
     * width and height follow the same rule.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFronttireSpecification() {
        return fronttireSpecification;
    }

    public void setFronttireSpecification(String fronttireSpecification) {
        this.fronttireSpecification = fronttireSpecification;
    }

    /**
     * According to the field comment, records with equal group codes form one group; no grouping
     * happens in this class, and a caller comparing with equals treats null and empty as different
     * codes.
     */
    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getEngineDescription() {
        return engineDescription;
    }

    public void setEngineDescription(String engineDescription) {
        this.engineDescription = engineDescription;
    }

    public String getMaxTorqueSpeed() {
        return maxTorqueSpeed;
    }

    public void setMaxTorqueSpeed(String maxTorqueSpeed) {
        this.maxTorqueSpeed = maxTorqueSpeed;
    }

    /**
     * The adapter puts this first in the row title; the property name is used exactly as spelled
     * by its accessors.
     */
    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    /**
     * Stored as free text; nothing checks length, character set or format, so any matching against
     * a scanned code must be done by the caller.
     */
    public String getChassisNum() {
        return chassisNum;
    }

    public void setChassisNum(String chassisNum) {
        this.chassisNum = chassisNum;
    }

    /**
     * The adapter handles this one with its own null test: "2018" is shown as "2018款", while null
     * becomes an empty string rather than the text "null款" that plain concatenation would produce.
     */
    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getRearbrakeType() {
        return rearbrakeType;
    }

    public void setRearbrakeType(String rearbrakeType) {
        this.rearbrakeType = rearbrakeType;
    }

    /**
     * City, suburban and combined consumption live in three separate fields; the combined value is
     * not calculated from the other two here.
     */
    public String getCityareaWorkingconditionOilconsumption() {
        return cityareaWorkingconditionOilconsumption;
    }

    public void setCityareaWorkingconditionOilconsumption(String cityareaWorkingconditionOilconsumption) {
        this.cityareaWorkingconditionOilconsumption = cityareaWorkingconditionOilconsumption;
    }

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
     * Fuel supply mode and fuel labeling are separate fields; changing one leaves the other as it
     * was.
     */
    public String getOilSupplyMode() {
        return oilSupplyMode;
    }

    public void setOilSupplyMode(String oilSupplyMode) {
        this.oilSupplyMode = oilSupplyMode;
    }

    public String getCompressionRatio() {
        return compressionRatio;
    }

    public void setCompressionRatio(String compressionRatio) {
        this.compressionRatio = compressionRatio;
    }

    /**
     * The field comment lists example technologies, but the value is one free-text string; several
     * technologies in one value are not split here.
     */
    public String getEngineSpecificTechnology() {
        return engineSpecificTechnology;
    }

    public void setEngineSpecificTechnology(String engineSpecificTechnology) {
        this.engineSpecificTechnology = engineSpecificTechnology;
    }

    /**
     * Wheelbase, frontWheelbase and rearWheelbase are three independent values; setting one never
     * updates the others.
     */
    public String getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }

    /**
     * The adapter shows this after the model year and before the production span.
     */
    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getMaxLoadQuality() {
        return maxLoadQuality;
    }

    public void setMaxLoadQuality(String maxLoadQuality) {
        this.maxLoadQuality = maxLoadQuality;
    }

    public String getCylinderVolume() {
        return cylinderVolume;
    }

    public void setCylinderVolume(String cylinderVolume) {
        this.cylinderVolume = cylinderVolume;
    }

    /**
     * Price stays as text, so any currency sign or unit travels inside the string; parse it (for
     * example with new BigDecimal on a purely numeric string) before adding or comparing prices.
     */
    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    /**
     * Timestamp kept as a string with no format enforced; ordering records by it is only correct
     * as text when all values share one fixed-width format such as yyyy-MM-dd HH:mm:ss.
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

    public String getRearWheelbase() {
        return rearWheelbase;
    }

    public void setRearWheelbase(String rearWheelbase) {
        this.rearWheelbase = rearWheelbase;
    }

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

    public String getCylinderArrangement() {
        return cylinderArrangement;
    }

    public void setCylinderArrangement(String cylinderArrangement) {
        this.cylinderArrangement = cylinderArrangement;
    }

    /**
     * Maximum horsepower and maximum power are stored independently; no unit conversion links
     * them, so both must be set if both are needed.
     */
    public String getMaxHorsepower() {
        return maxHorsepower;
    }

    public void setMaxHorsepower(String maxHorsepower) {
        this.maxHorsepower = maxHorsepower;
    }

    public String getProductionState() {
        return productionState;
    }

    public void setProductionState(String productionState) {
        this.productionState = productionState;
    }

    /**
     * The adapter shows this inside the parentheses before the dash, followed by the
     * discontinuation year.
     */
    public String getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    public String getPanoramaSkylight() {
        return panoramaSkylight;
    }

    public void setPanoramaSkylight(String panoramaSkylight) {
        this.panoramaSkylight = panoramaSkylight;
    }

    /**
     * Acceleration time is kept as text and is not checked for being numeric or positive.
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

    public String getSuburbsWorkingconditionOilconsumption() {
        return suburbsWorkingconditionOilconsumption;
    }

    public void setSuburbsWorkingconditionOilconsumption(String suburbsWorkingconditionOilconsumption) {
        this.suburbsWorkingconditionOilconsumption = suburbsWorkingconditionOilconsumption;
    }

    /**
     * Gear count as text; a null or empty value is kept as is, not turned into zero.
     */
    public String getGearsNum() {
        return gearsNum;
    }

    public void setGearsNum(String gearsNum) {
        this.gearsNum = gearsNum;
    }

    /**
     * Model definition, carSeries and carModel are three distinct fields and none is filled from
     * the others.
     */
    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * drivingMode and drivingForm are separate fields with different field comments; this getter
     * returns only drivingMode.
     */
    public String getDrivingMode() {
        return drivingMode;
    }

    public void setDrivingMode(String drivingMode) {
        this.drivingMode = drivingMode;
    }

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

    /**
     * The field comment names manual and automatic, but no enum limits the value, so comparisons
     * should allow for other strings and for null.
     */
    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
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

    public String getAutoAirconditioner() {
        return autoAirconditioner;
    }

    public void setAutoAirconditioner(String autoAirconditioner) {
        this.autoAirconditioner = autoAirconditioner;
    }

    /**
     * Series text is returned unchanged; no trimming or case change is applied.
     */
    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getReartireSpecification() {
        return reartireSpecification;
    }

    public void setReartireSpecification(String reartireSpecification) {
        this.reartireSpecification = reartireSpecification;
    }

    /**
     * Valves per cylinder, stored separately from cylinderNum, so the total valve count is left
     * for the caller to multiply after parsing both.
     */
    public String getEachcylinderValueNum() {
        return eachcylinderValueNum;
    }

    public void setEachcylinderValueNum(String eachcylinderValueNum) {
        this.eachcylinderValueNum = eachcylinderValueNum;
    }

    /**
     * Paired with getListedYear; a month without a year, or the reverse, is not rejected.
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

    public String getMinGroundClearance() {
        return minGroundClearance;
    }

    public void setMinGroundClearance(String minGroundClearance) {
        this.minGroundClearance = minGroundClearance;
    }

    public String getTankVolume() {
        return tankVolume;
    }

    public void setTankVolume(String tankVolume) {
        this.tankVolume = tankVolume;
    }

    /**
     * Steering gear form is kept as given; no list of allowed values is enforced.
     */
    public String getSteeringgearForm() {
        return steeringgearForm;
    }

    public void setSteeringgearForm(String steeringgearForm) {
        this.steeringgearForm = steeringgearForm;
    }

    public String getHubMaterial() {
        return hubMaterial;
    }

    public void setHubMaterial(String hubMaterial) {
        this.hubMaterial = hubMaterial;
    }

    public String getMinTurningRadius() {
        return minTurningRadius;
    }

    public void setMinTurningRadius(String minTurningRadius) {
        this.minTurningRadius = minTurningRadius;
    }

    public String getRoofType() {
        return roofType;
    }

    public void setRoofType(String roofType) {
        this.roofType = roofType;
    }

    /**
     * Length in millimetres according to the field comment, stored as text like the other
     * dimensions.
     */
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(String cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    public String getSalesVersion() {
        return salesVersion;
    }

    public void setSalesVersion(String salesVersion) {
        this.salesVersion = salesVersion;
    }

    /**
     * Combined consumption per hundred kilometres as text; it is not derived from the city and
     * suburban figures.
     */
    public String getGxbOilConsumption() {
        return gxbOilConsumption;
    }

    public void setGxbOilConsumption(String gxbOilConsumption) {
        this.gxbOilConsumption = gxbOilConsumption;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * This id and liyangId are separate values; neither is used to look up the other in this
     * class.
     */
    public String getCarmodelId() {
        return carmodelId;
    }

    public void setCarmodelId(String carmodelId) {
        this.carmodelId = carmodelId;
    }

    /**
     * 冲程
     */
    public String getStroke() {
        // Returns the same field that setStroke writes; the value has no unit attached by this
        // class.
        return stroke;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }

    /**
     * Approach and departure angles are stored in separate fields, both as text without any range
     * check.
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

    public String getXenonHeadlamp() {
        return xenonHeadlamp;
    }

    public void setXenonHeadlamp(String xenonHeadlamp) {
        this.xenonHeadlamp = xenonHeadlamp;
    }

    /**
     * The field comment lists petrol, battery electric and hybrid as examples, but any string is
     * stored, so matching should not assume only those values.
     */
    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Curb weight and maxLoadQuality are independent, so a gross weight has to be computed by the
     * caller after parsing both.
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
     * One field records whether the model is domestic, joint venture or imported; the value is
     * free text, not an enum.
     */
    public String getDomesticJointventureImportedType() {
        return domesticJointventureImportedType;
    }

    public void setDomesticJointventureImportedType(String domesticJointventureImportedType) {
        this.domesticJointventureImportedType = domesticJointventureImportedType;
    }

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
     * Sales status and productionState are separate fields; one does not update the other.
     */
    public String getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }



    /**
     * Paired with maxPowerSpeed, which holds the engine speed at this power in its own field.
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
     * 缸径
     */
    public String getCylinderDiameter() {
        // Bore is kept apart from stroke; no displacement is computed from the two here.
        return cylinderDiameter;
    }

    public void setCylinderDiameter(String cylinderDiameter) {
        this.cylinderDiameter = cylinderDiameter;
    }

    /**
     * Holds the drive layout described in the field comment; distinct from drivingMode.
     */
    public String getDrivingForm() {
        return drivingForm;
    }

    public void setDrivingForm(String drivingForm) {
        this.drivingForm = drivingForm;
    }

    /**
     * The adapter shows this third in the row title, after brand and before the model year.
     */
    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }


}
