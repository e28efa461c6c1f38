/*
 * Carries one vehicle's descriptive data as a plain serializable holder: model, brand, series,
 * engine, transmission, pricing, years and free content. Every field is a String, set and read
 * through its own accessor pair with no validation or defaults, so any value never set stays null.
 * Only the guide price is transformed on the way out, through a StringUtils helper. Every other
 * getter returns exactly what its setter stored.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * Implements Serializable, and since every field is a String, the whole object can be written by
 * Java serialization with no extra work.
 */
public class EventCarInfoBean implements Serializable{

    // 汽车型号
    private String carModel;
    // 汽车型号ID
    private String carModelId;
    // 品牌
    private String carBrand;
    // 系列
    private String carSeries;
    // 品牌logo
    private String brandLogo;
    //发动机型号
    private String engineModel;
    //汽缸数
    private String cylinderNum;
    // 品牌
    private String brand;
    //底盘号
    private String chassisNum;
    //排量
    private String displacement;
    //变速箱类型
    private String transmissionType;
    //驱动形式
    private String drivingForm;
    //分组ID
    private String groupId;
    //指导价
    private String guidePrice;
    //年款
    private String modelYear;
    // 汽车级别
    private String LevelID;
    //生产厂家
    private String manufactor;
    //当前车型销售名 汽车的名称
    private String saleName;
    //生产年份
    private String productionYear;
    //停产年份
    private String discontinuationYear;
    // 内容
    private String content;

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public String getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(String cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    public String getChassisNum() {
        return chassisNum;
    }

    public void setChassisNum(String chassisNum) {
        this.chassisNum = chassisNum;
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

    /**
     * brand and carBrand are two separate fields even though their field comments share a label.
     * Setting one never updates the other, so callers must read whichever one the data source
     * filled.
     */
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDrivingForm() {
        return drivingForm;
    }

    public void setDrivingForm(String drivingForm) {
        this.drivingForm = drivingForm;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Unlike the other getters, this returns StringUtils.getNullOrStringNum applied to the stored
     * value. The result is that helper's output, not the raw text given to setGuidePrice, and a
     * null or non-numeric stored price is passed to the helper as it is.
     */
    public String getGuidePrice() {
        return StringUtils.getNullOrStringNum(guidePrice);
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getLevelID() {
        return LevelID;
    }

    /**
     * The field is named LevelID with a capital L, so the parameter levelID does not shadow it and
     * the assignment needs no this prefix. If the two names are made identical, this line assigns
     * the parameter to itself.
     */
    public void setLevelID(String levelID) {
        LevelID = levelID;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    /**
     * Production and discontinuation years are kept as text, so comparing or sorting them needs
     * parsing by the caller. Nothing here checks that the discontinuation year is not earlier than
     * the production year.
     */
    public String getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    public String getDiscontinuationYear() {
        return discontinuationYear;
    }

    public void setDiscontinuationYear(String discontinuationYear) {
        this.discontinuationYear = discontinuationYear;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
