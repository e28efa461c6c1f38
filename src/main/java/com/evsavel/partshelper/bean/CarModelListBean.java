/*
 * Flat record describing one vehicle model, with every attribute held as a String, including
 * numeric-looking ones such as power, displacement, gear count and years. Each accessor reads or
 * writes exactly one field, and no value is parsed, validated or derived from another. The class
 * does not implement Serializable.
 */
package com.evsavel.partshelper.bean;

public class CarModelListBean {

    /**
     * id is a plain String with no format check, and it is null until setId is called.
     */
    private String id;

    //车系
    private String carSeries;
    //发动机型号
    private String engineModel;
    //进气形式
    private String intakeForm;
    //生产厂家
    private String manufactor;
    //投产年款
    private String productionYear;
    //底盘号
    private String chassisNum;
    //销售名称
    private String salesName;
    //档位个数
    private String gearsNum;
    //最大功率
    private String maxPower;
    //变速器描述
    private String transmissionDescription;
    //停售年款
    private String discontinuationYear;
    //燃油类型
    private String fuelType;
    //排量
    private String displacement;
    //组别代码
    private String groupCode;
    //品牌
    private String brand;
    //车型
    private String carModel;
    //销售版本
    private String salesVersion;
    //年款
    private String modelYear;

    /**
     * Year fields stay Strings, so comparing them as text orders by characters rather than by
     * value. A caller needing numeric order has to parse them first.
     */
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

    public String getChassisNum() {
        return chassisNum;
    }

    public void setChassisNum(String chassisNum) {
        this.chassisNum = chassisNum;
    }

    /**
     * getSaleName and setSaleName are the only accessors for the salesName field, under a name
     * without the s.
     */
    public String getSaleName() {
        return salesName;
    }

    public void setSaleName(String salesName) {
        this.salesName = salesName;
    }

    
    /**
     * gearsNum is text. A caller that needs a count must parse it and handle null or non-numeric
     * values.
     */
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

    /**
     * displacement and maxPower are stored exactly as set, with any units or formatting left in
     * place.
     */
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

    /**
     * groupCode, brand and carModel are independent Strings. Setting brand does not check or
     * change carModel or carSeries.
     */
    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
