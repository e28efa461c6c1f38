/*
 * Holds one vehicle-model choice as three strings (title, value, ids) plus a nested record of
 * model attributes. Accessors only set and read state, and the guide price is the one derived
 * value: it reads back as "0" when empty. No method ties the outer strings to the nested record,
 * so a caller that swaps the model must keep them consistent itself.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

public class OperateVINMoreCarModelChangeBean {
    /**
     * Null until setCarModelInfo is called, and getCarModelInfo does not create one, so callers
     * must check it before reading nested attributes.
     */
    private CarModelInfoBean carModelInfo;
    /**
     * Stored and returned as one string; nothing here splits or validates it.
     */
    private String ids;
    private String title;
    private String value;

    public CarModelInfoBean getCarModelInfo() {
        return carModelInfo;
    }

    public void setCarModelInfo(CarModelInfoBean carModelInfo) {
        this.carModelInfo = carModelInfo;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * It is static, so it can be created without an outer instance. Every attribute, including
     * years, displacement and price, is a String, so any numeric use means parsing by the caller.
     */
    public static class CarModelInfoBean {
        private String brand;
        private String carModel;
        private String carSeries;
        private String chassisNum;
        private String cylinderNum;
        private String discontinuationYear;
        private String displacement;
        private String drivingForm;
        private String engineModel;
        private String guidePrice;
        private String logo;
        private String manufactor;
        private String modelYear;
        private String nLevelID;
        private String productionYear;
        private String salesName;
        private String transmissionType;

        public String getDiscontinuationYear() {
            return discontinuationYear;
        }

        public void setDiscontinuationYear(String discontinuationYear) {
            this.discontinuationYear = discontinuationYear;
        }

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

        public String getModelYear() {
            return modelYear;
        }

        public void setModelYear(String modelYear) {
            this.modelYear = modelYear;
        }

        /**
         * Bean introspection leaves a name unchanged when its first two letters are capitals, so
         * this getter and its setter expose a property named NLevelID while the field is nLevelID.
         * Binding by field and binding by accessor therefore use different keys.
         */
        public String getNLevelID() {
            return nLevelID;
        }

        public void setNLevelID(String nLevelID) {
            this.nLevelID = nLevelID;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        /**
         * Returns the text "0" in place of any value StringUtils.isEmpty reports as empty, so
         * callers parsing the price get a number-like string there. A stored "12.5" comes back
         * unchanged.
         */
        public String getGuidePrice() {
            return StringUtils.isEmpty(guidePrice) ? "0" : guidePrice;
        }

        /**
         * Stores the argument as given, empty values included. The "0" substitution happens only
         * on read, so the field and the getter can disagree.
         */
        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public String getDrivingForm() {
            return drivingForm;
        }

        public void setDrivingForm(String drivingForm) {
            this.drivingForm = drivingForm;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }
    }
}
