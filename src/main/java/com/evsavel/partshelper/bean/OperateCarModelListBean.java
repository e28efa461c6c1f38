/*
 * Holds one vehicle model record as a flat set of text properties, each read and written through a
 * matching getter and setter pair. Every field is a String that starts as null. Each setter stores
 * its argument unchanged and each getter returns the stored reference, so nothing here parses,
 * validates, trims or converts a value. There is only the implicit no-argument constructor, so a
 * record starts empty and is filled one property at a time, in any order. Accessors follow
 * JavaBeans naming, so each property name comes from its getter and setter names, not from field
 * order.
 */
package com.evsavel.partshelper.bean;

/**
 * 车型列表
 *
 */
public class OperateCarModelListBean {

    /**
     * Record identifier, kept apart from carmodelId, liyangId, groupId and groupCode; nothing in
     * this class keeps these identifiers consistent with one another.
     */
    private String id;
    private String brand;
    /**
     * Held as plain text, with no check of its form or content.
     */
    private String logo;
    /**
     * Spelled carmodelId, so its accessors differ from getCarModel/setCarModel only by case and
     * the Id suffix, yet the two properties hold separate values.
     */
    private String carmodelId;
    private String carSeries;
    private String carModel;
    private String groupCode;
    /**
     * modelYear, productionYear, listedYear, listingMonth and discontinuationYear are independent
     * strings. No order between them is enforced, such as discontinuation coming after listing,
     * and a month value is not range-checked.
     */
    private String modelYear;
    /**
     * Property name is spelled manufactor as in the field, and its getter and setter carry the
     * same spelling; renaming either changes the JavaBeans property name.
     */
    private String manufactor;
    private String bodyType;
    /**
     * Dimensions stay as text, so any unit or decimal form from the source passes through as
     * given. Callers must parse before comparing: as strings, "1000".compareTo("999") is negative
     * because '1' sorts before '9', so the larger length would sort first.
     */
    private String length;
    private String width;
    private String height;
    /**
     * wheelbase has no link to frontWheelbase or rearWheelbase; each is set on its own.
     */
    private String wheelbase;
    private String curbWeight;
    /**
     * Counts such as doorsNum and seatNum are strings, so "5" must be parsed before any
     * arithmetic, and Integer.parseInt throws NumberFormatException on an empty or non-numeric
     * value.
     */
    private String doorsNum;
    private String seatNum;
    /**
     * displacement is stored apart from cylinderVolume, and neither is derived from the other or
     * from cylinderNum.
     */
    private String displacement;
    /**
     * Equipment fields such as this one, rearWiper, frontFoglamp, xenonHeadlamp, electricSkylight
     * and panoramaSkylight are strings, not booleans, so whatever marker the source uses is kept
     * as given. A null only means the setter was never called or was passed null.
     */
    private String airconditioner;
    private String threewayCatalyticConverter;
    private String gearsNum;
    private String transmissionDescription;
    private String transmissionType;
    private String engineDescription;
    private String engineModel;
    /**
     * maxPower and maxHorsepower are separate fields with no conversion between them, so the two
     * can disagree.
     */
    private String maxPower;
    /**
     * maxPowerSpeed goes with maxPower, and maxTorqueSpeed with maxTorque, only by name; setting
     * one leaves its partner untouched.
     */
    private String maxPowerSpeed;
    private String maxTorque;
    private String maxTorqueSpeed;
    private String fuelType;
    private String fuelLabeling;
    private String oilSupplyMode;
    /**
     * The suburbs, city-area and gxbOilConsumption figures are independent strings; none is
     * computed from the others.
     */
    private String suburbsWorkingconditionOilconsumption;
    private String cityareaWorkingconditionOilconsumption;
    private String gxbOilConsumption;
    /**
     * liyangId is stored exactly as received, separate from id and carmodelId.
     */
    private String liyangId;
    private String rearWiper;
    /**
     * frontWheelbase and rearWheelbase sit beside wheelbase with no enforced relation between the
     * three.
     */
    private String frontWheelbase;
    private String rearWheelbase;
    private String maxLoadQuality;
    private String tankVolume;
    private String frontsuspensionType;
    private String rearsuspensionType;
    private String frontbrakeType;
    private String rearbrakeType;
    /**
     * The rear, front and spare tire specifications are free text, so a lookup that matches them
     * must compare the exact stored strings.
     */
    private String reartireSpecification;
    private String fronttireSpecification;
    private String sparetireSpecification;
    private String coolingMode;
    /**
     * All cylinder and engine geometry fields, including cylinderNum, cylinderDiameter, stroke,
     * eachcylinderValueNum and compressionRatio, are text that is never checked against each
     * other.
     */
    private String cylinderNum;
    private String cylinderArrangement;
    private String cylinderVolume;
    private String productionState;
    private String domesticJointventureImportedType;
    private String productionYear;
    private String salesName;
    private String hubMaterial;
    private String rearhubSpecification;
    private String frontwheelhubSpecification;
    /**
     * The price is kept as text, not a number. Arithmetic needs a conversion such as new
     * BigDecimal("12.5"), which throws NumberFormatException for empty or non-numeric text.
     */
    private String guidePrice;
    private String intakeForm;
    private String frontFoglamp;
    private String xenonHeadlamp;
    private String drivingMode;
    private String maxHorsepower;
    private String canopyType;
    private String cylinderDiameter;
    private String electricSkylight;
    private String stroke;
    private String drivingForm;
    private String minGroundClearance;
    private String approachAngle;
    private String departureAngle;
    private String minTurningRadius;
    /**
     * Stored as text, so any decimal value keeps the exact form the source gave it.
     */
    private String accelerationTimeOnehundred;
    private String enginePosition;
    private String roofType;
    /**
     * carLevel, carType and bodyType are separate classification strings; no one of them limits
     * the values allowed in another.
     */
    private String carLevel;
    private String eachcylinderValueNum;
    private String compressionRatio;
    private String autoAirconditioner;
    private String supportType;
    private String emissionStandard;
    private String listedYear;
    private String listingMonth;
    private String discontinuationYear;
    private String differentCountries;
    private String chassisNum;
    private String engineSpecificTechnology;
    /**
     * lastModified is a string, not a date. Comparing two such values as strings gives time order
     * only if the source always writes them in the same fixed-width format.
     */
    private String lastModified;
    private String panoramaSkylight;
    /**
     * salesStatus, productionState and salesVersion are separate fields; changing one does not
     * update the others.
     */
    private String salesStatus;
    private String salesVersion;
    private String carType;
    private String steeringgearForm;
    private String luggageCompartmentVolume;
    private String maxSpeed;
    /**
     * groupId is declared last, but its accessors come first. Getter and setter order does not
     * follow field order, so find an accessor by its name.
     */
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    /**
     * Like every setter in this class, it accepts null or empty text without complaint and
     * overwrites any earlier value.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns id only, not carmodelId or liyangId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored text as is; the class defines no set of allowed values.
     */
    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public String getDiscontinuationYear() {
        return discontinuationYear;
    }

    public void setDiscontinuationYear(String discontinuationYear) {
        this.discontinuationYear = discontinuationYear;
    }

    public String getIntakeForm() {
        return intakeForm;
    }

    public void setIntakeForm(String intakeForm) {
        this.intakeForm = intakeForm;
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
     * listedYear and listingMonth are separate properties, so a full listing date must be
     * assembled by the caller from both.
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

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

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

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getMaxTorqueSpeed() {
        return maxTorqueSpeed;
    }

    public void setMaxTorqueSpeed(String maxTorqueSpeed) {
        this.maxTorqueSpeed = maxTorqueSpeed;
    }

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
     * Returns the city-area figure only; it is not an average with the suburbs figure.
     */
    public String getCityareaWorkingconditionOilconsumption() {
        return cityareaWorkingconditionOilconsumption;
    }

    public void setCityareaWorkingconditionOilconsumption(String cityareaWorkingconditionOilconsumption) {
        this.cityareaWorkingconditionOilconsumption = cityareaWorkingconditionOilconsumption;
    }

    public String getOilSupplyMode() {
        return oilSupplyMode;
    }

    public void setOilSupplyMode(String oilSupplyMode) {
        this.oilSupplyMode = oilSupplyMode;
    }

    public String getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }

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

    public String getSuburbsWorkingconditionOilconsumption() {
        return suburbsWorkingconditionOilconsumption;
    }

    public void setSuburbsWorkingconditionOilconsumption(String suburbsWorkingconditionOilconsumption) {
        this.suburbsWorkingconditionOilconsumption = suburbsWorkingconditionOilconsumption;
    }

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

    public String getEachcylinderValueNum() {
        return eachcylinderValueNum;
    }

    public void setEachcylinderValueNum(String eachcylinderValueNum) {
        this.eachcylinderValueNum = eachcylinderValueNum;
    }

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

    public String getHubMaterial() {
        return hubMaterial;
    }

    public void setHubMaterial(String hubMaterial) {
        this.hubMaterial = hubMaterial;
    }

    public String getRoofType() {
        return roofType;
    }

    public void setRoofType(String roofType) {
        this.roofType = roofType;
    }

    public String getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(String cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    /**
     * Returns carmodelId, not carModel; the two are easy to confuse because their accessor names
     * are so similar.
     */
    public String getCarmodelId() {
        return carmodelId;
    }

    public void setCarmodelId(String carmodelId) {
        this.carmodelId = carmodelId;
    }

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

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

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
     * Returns maxPower exactly as stored; it is not derived from maxHorsepower.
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getEngineDescription() {
        return engineDescription;
    }

    public void setEngineDescription(String engineDescription) {
        this.engineDescription = engineDescription;
    }

    /**
     * The getter keeps the manufactor spelling, so code using this property must use that exact
     * name.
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

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getCylinderVolume() {
        return cylinderVolume;
    }

    public void setCylinderVolume(String cylinderVolume) {
        this.cylinderVolume = cylinderVolume;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    /**
     * Returns the raw lastModified text, with no parsing or time-zone handling.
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

    public String getPanoramaSkylight() {
        return panoramaSkylight;
    }

    public void setPanoramaSkylight(String panoramaSkylight) {
        this.panoramaSkylight = panoramaSkylight;
    }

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

    /**
     * carSeries has the same property name as the only field of the car series bean, so a series
     * value can be copied across through getCarSeries and setCarSeries.
     */
    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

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

    /**
     * Returns the stored gxbOilConsumption value unchanged.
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
     * carModel is a separate property from carmodelId and carSeries, and no format relates the
     * three.
     */
    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }
}
