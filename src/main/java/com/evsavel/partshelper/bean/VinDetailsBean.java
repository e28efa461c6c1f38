/*
 * Holds one vehicle's details as a flat set of String values, covering identifiers, years, engine,
 * transmission, body and market data. Every field is a String, even those that read like counts,
 * years or power figures. Callers therefore parse values themselves and must allow for null or
 * non-numeric text. There is no constructor and no validation: each field starts null, and each
 * setter stores exactly what it is given. Getters return the stored reference unchanged, so this
 * is a plain container that other code fills and reads.
 */
package com.evsavel.partshelper.bean;

public class VinDetailsBean {

    /**
     * Unlike every other field here, this one has a getter but no setter.
     */
    private String startStop;
    private String chassisNum;
    private String transmissionType;
    /**
     * discontinuationYear, modelYear and productionYear are three separate strings, and nothing
     * here checks that they agree or are in order.
     */
    private String discontinuationYear;
    private String modelYear;
    private String engineModel;
    private String intakeForm;
    private String salesVersion;
    private String manufactor;
    private String productionYear;
    private String salesName;
    /**
     * Stored as text, so a gear count of 6 is held as "6" and must be parsed before any
     * arithmetic; a null or non-numeric value makes that parse fail.
     */
    private String gearsNum;
    private String carSeries;
    private String transmissionDescription;
    private String fuelType;
    /**
     * displacement and cylinderVolume are held independently, and no code here derives one from
     * the other, so a reader of both depends on both having been set.
     */
    private String displacement;
    private String id;
    /**
     * Kept as an unparsed string, so any date comparison needs the caller to parse it first; plain
     * string ordering matches time order only when every value uses the same fixed-width format.
     */
    private String lastModified;
    /**
     * maxPower and maxHorsepower are separate fields with no conversion between them, so setting
     * one leaves the other unchanged.
     */
    private String maxPower;
    private String brand;
    private String carModel;
    private String groupCode;
    private String emissionStandard;
    private String modelCode;
    private String cylinderVolume;
    private String maxHorsepower;
    private String drivingForm;
    private String bodyType;
    private String doorsNum;
    private String cylinderArrangement;
    private String cylinderNum;
    private String domesticJointventureImportedType;

    /**
     * This is the only accessor for startStop, so no method of this class can give it a value; it
     * reads null unless the field is written some other way.
     */
    public String getStartStop() {
        return startStop;
    }

    public String getChassisNum() {
        return chassisNum;
    }

    public void setChassisNum(String chassisNum) {
        this.chassisNum = chassisNum;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getDiscontinuationYear() {
        return discontinuationYear;
    }

    public void setDiscontinuationYear(String discontinuationYear) {
        this.discontinuationYear = discontinuationYear;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public String getIntakeForm() {
        return intakeForm;
    }

    public void setIntakeForm(String intakeForm) {
        this.intakeForm = intakeForm;
    }

    public String getSalesVersion() {
        return salesVersion;
    }

    public void setSalesVersion(String salesVersion) {
        this.salesVersion = salesVersion;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    /**
     * The accessor pair is named saleName while the field is salesName, so bean-style lookups by
     * property name find saleName, not salesName.
     */
    public String getSaleName() {
        return salesName;
    }

    public void setSaleName(String salesName) {
        this.salesName = salesName;
    }

    public String getGearsNum() {
        return gearsNum;
    }

    public void setGearsNum(String gearsNum) {
        this.gearsNum = gearsNum;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getTransmissionDescription() {
        return transmissionDescription;
    }

    public void setTransmissionDescription(String transmissionDescription) {
        this.transmissionDescription = transmissionDescription;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getEmissionStandard() {
        return emissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getCylinderVolume() {
        return cylinderVolume;
    }

    public void setCylinderVolume(String cylinderVolume) {
        this.cylinderVolume = cylinderVolume;
    }

    public String getMaxHorsepower() {
        return maxHorsepower;
    }

    public void setMaxHorsepower(String maxHorsepower) {
        this.maxHorsepower = maxHorsepower;
    }

    public String getDrivingForm() {
        return drivingForm;
    }

    public void setDrivingForm(String drivingForm) {
        this.drivingForm = drivingForm;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getDoorsNum() {
        return doorsNum;
    }

    public void setDoorsNum(String doorsNum) {
        this.doorsNum = doorsNum;
    }

    public String getCylinderArrangement() {
        return cylinderArrangement;
    }

    public void setCylinderArrangement(String cylinderArrangement) {
        this.cylinderArrangement = cylinderArrangement;
    }

    /**
     * cylinderNum and cylinderArrangement are independent strings, and nothing checks that a count
     * fits an arrangement.
     */
    public String getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(String cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    public String getDomesticJointventureImportedType() {
        return domesticJointventureImportedType;
    }

    public void setDomesticJointventureImportedType(String domesticJointventureImportedType) {
        this.domesticJointventureImportedType = domesticJointventureImportedType;
    }
}
