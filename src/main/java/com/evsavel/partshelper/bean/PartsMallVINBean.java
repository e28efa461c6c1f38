/*
 * Holds a tree of text values and has no logic of its own. A top-level record keeps four strings,
 * one CarModelInfoBean and a list of CarModelListBean entries. Each entry keeps three strings plus
 * one CarmodelInfoBean, which has a much wider set of text fields. Data moves only through the get
 * and set pairs, so whatever fills the tree must call the setters, or write the fields
 * reflectively, before any reader calls the getters. Nested objects and the list are shared by
 * reference, not copied, so a change made through one holder is seen by every other holder of the
 * same object. Only CarmodelInfoBean is marked Serializable.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. It declares no constructor, so the compiler's public no-argument one is the
 * only way to build it, and every field starts as null. A reader must treat a null carModelInfo or
 * carModelList as not filled, rather than expect an empty object or list.
 */
public class PartsMallVINBean {

    /**
     * Free text with no format check. ids, title and value reappear with the same names on each
     * CarModelListBean entry, but the two sets are separate storage and nothing here copies one
     * into the other.
     */
    private String ids;
    private String title;
    private String value;
    /**
     * The name starts with a lower-case n followed by capitals, and the accessors getnLevelIDs and
     * setnLevelIDs keep that lower-case n. CarModelInfoBean holds a similarly named but singular
     * nLevelID behind getNLevelID. Renaming either the field or its accessors changes the property
     * name that JavaBeans-style introspection derives.
     */
    private String nLevelIDs;
    /**
     * Its type is CarModelInfoBean, the 17-field class declared at the bottom of this file. It is
     * not the CarmodelInfoBean nested inside CarModelListBean. The two type names differ only in
     * the case of one letter, so check which one is meant whenever either is written by hand.
     */
    private CarModelInfoBean carModelInfo;
    /**
     * Null until setCarModelList runs. It holds whatever List the caller passed, so the order of
     * entries, any duplicates and whether the list can be modified all depend on that caller.
     */
    private List<CarModelListBean> carModelList;

    /**
     * Returns the stored object itself. Setters called on the result change this bean's nested
     * data directly, with no copy in between.
     */
    public CarModelInfoBean getCarModelInfo() {
        return carModelInfo;
    }

    /**
     * Stores the reference as given, with no null check. Passing null clears the nested record,
     * and getCarModelInfo then returns null.
     */
    public void setCarModelInfo(CarModelInfoBean carModelInfo) {
        this.carModelInfo = carModelInfo;
    }

    public String getIds() {
        return ids;
    }

    /**
     * Accepts any string, including null or empty, without trimming or validation. The same holds
     * for every setter in this file.
     */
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
     * The accessor keeps the field's lower-case n after "get". Under JavaBeans decapitalisation
     * the derived property is nLevelIDs, which matches the field name.
     */
    public String getnLevelIDs() {
        return nLevelIDs;
    }

    /**
     * Must keep exactly this spelling to stay paired with getnLevelIDs. A setter named
     * setNLevelIDs would be seen by introspection as a different property.
     */
    public void setnLevelIDs(String nLevelIDs) {
        this.nLevelIDs = nLevelIDs;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through the result changes
     * this bean. A null result means no list was set, or null was set, which differs from an empty
     * list, so iterate only after a null check.
     */
    public List<CarModelListBean> getCarModelList() {
        return carModelList;
    }

    /**
     * Keeps the caller's list object. Later changes the caller makes to that list show through
     * getCarModelList, and replacing the list here does not touch any entry objects the old list
     * held.
     */
    public void setCarModelList(List<CarModelListBean> carModelList) {
        this.carModelList = carModelList;
    }

    /**
     * One entry of the outer list. Being static, it holds no hidden reference to an enclosing
     * PartsMallVINBean, so it can be created on its own with new
     * PartsMallVINBean.CarModelListBean(). It does not implement Serializable; only its
     * carmodelInfo object is marked for Java serialization.
     */
    public static class CarModelListBean {

        /**
         * Shares its name with the outer ids field, but each entry has its own value. Nothing
         * checks that ids are unique across entries in the list.
         */
        private String ids;
        private String title;
        private String value;
        /**
         * The lower-case m in carmodelInfo and in its type CarmodelInfoBean sets it apart from the
         * outer carModelInfo and CarModelInfoBean. Each entry refers to its own object, which is
         * null until it is set.
         */
        private CarmodelInfoBean carmodelInfo;

        /**
         * Returns the nested record by reference. Writing through it changes what every holder of
         * the same object sees.
         */
        public CarmodelInfoBean getCarmodelInfo() {
            return carmodelInfo;
        }

        /**
         * Stores the given object without copying. If two entries are given the same
         * CarmodelInfoBean, a change made through one entry shows in the other.
         */
        public void setCarmodelInfo(CarmodelInfoBean carmodelInfo) {
            this.carmodelInfo = carmodelInfo;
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
         * Wide record of 97 String fields, each with a getter and setter pair and nothing else. It
         * implements Serializable, and every field is a String, which is itself Serializable, so
         * default Java serialization writes the whole object. Because the class is static, no
         * reference to an enclosing CarModelListBean is pulled into the stream. No
         * serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
         * removing or retyping any field therefore makes previously written streams unreadable.
         */
        public static class CarmodelInfoBean implements Serializable{

            /**
             * Same name as a field of CarModelInfoBean, but this is separate storage and nothing
             * keeps the two in step.
             */
            private String carModel;
            private String salesVersion;
            private String airconditioner;
            /**
             * Held as text like every field here. Comparing two values needs equals, because ==
             * compares String references rather than contents.
             */
            private String chassisNum;
            /**
             * Typed String, so any arithmetic needs the caller to parse it and to handle null,
             * empty or non-numeric text. The same applies to seatNum, doorsNum, cylinderNum,
             * gearsNum and the other count-like fields below.
             */
            private String displacement;
            private String seatNum;
            private String logo;
            private String frontbrakeType;
            /**
             * liyangId, groupId, groupCode and carmodelId are plain strings. Nothing checks that
             * any of them is present, well formed or unique across instances.
             */
            private String liyangId;
            private String fuelType;
            private String brand;
            private String cylinderDiameter;
            private String carType;
            private String transmissionDescription;
            private String salesName;
            private String autoAirconditioner;
            private String gearsNum;
            private String salesStatus;
            private String suburbsWorkingconditionOilconsumption;
            private String cylinderArrangement;
            private String maxPowerSpeed;
            private String electricSkylight;
            /**
             * Plain text rather than a date type, so ordering by it requires parsing. Plain string
             * comparison orders correctly only if every value uses the same fixed-width layout.
             */
            private String lastModified;
            private String cityareaWorkingconditionOilconsumption;
            private String eachcylinderValueNum;
            private String carSeries;
            private String accelerationTimeOnehundred;
            private String frontwheelhubSpecification;
            private String coolingMode;
            private String groupId;
            private String rearsuspensionType;
            private String fronttireSpecification;
            private String canopyType;
            private String luggageCompartmentVolume;
            private String engineDescription;
            private String engineModel;
            private String frontsuspensionType;
            private String rearbrakeType;
            private String minGroundClearance;
            private String manufactor;
            private String engineSpecificTechnology;
            private String emissionStandard;
            private String enginePosition;
            private String groupCode;
            private String hubMaterial;
            private String maxTorqueSpeed;
            /**
             * equals and hashCode are not overridden here, so two records with the same carmodelId
             * are still different keys in a HashSet or HashMap. Matching records must compare this
             * field explicitly.
             */
            private String carmodelId;
            private String transmissionType;
            private String rearhubSpecification;
            private String threewayCatalyticConverter;
            private String compressionRatio;
            private String panoramaSkylight;
            private String cylinderVolume;
            private String xenonHeadlamp;
            private String fuelLabeling;
            /**
             * Text, not a number. Lexical order differs from numeric order: "90" sorts after "120"
             * because '9' is greater than '1'. Convert the values before sorting or summing.
             */
            private String guidePrice;
            private String curbWeight;
            private String doorsNum;
            private String maxPower;
            private String drivingMode;
            private String wheelbase;
            private String frontWheelbase;
            private String intakeForm;
            private String oilSupplyMode;
            private String sparetireSpecification;
            private String cylinderNum;
            private String reartireSpecification;
            /**
             * modelYear, productionYear, listedYear, discontinuationYear and listingMonth are
             * independent strings. Nothing checks that, for example, a discontinuation year is not
             * earlier than a production year.
             */
            private String modelYear;
            private String width;
            private String height;
            private String productionYear;
            private String rearWheelbase;
            private String bodyType;
            private String domesticJointventureImportedType;
            private String stroke;
            private String steeringgearForm;
            private String listedYear;
            private String length;
            private String productionState;
            private String carLevel;
            private String discontinuationYear;
            private String tankVolume;
            private String maxLoadQuality;
            private String listingMonth;
            private String gxbOilConsumption;
            private String maxTorque;
            private String differentCountries;
            private String roofType;
            private String drivingForm;
            private String approachAngle;
            private String maxSpeed;
            private String departureAngle;
            private String minTurningRadius;
            private String maxHorsepower;
            private String frontFoglamp;
            private String rearWiper;
            /**
             * Declared last, while its accessors come first. The order of fields and methods has
             * no effect on behaviour or on default serialization.
             */
            private String supportType;

            /**
             * Returns null for an instance that was deserialized from a stream written before a
             * value was set, just as for a new instance.
             */
            public String getSupportType() {
                return supportType;
            }

            public void setSupportType(String supportType) {
                this.supportType = supportType;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getSalesVersion() {
                return salesVersion;
            }

            public void setSalesVersion(String salesVersion) {
                this.salesVersion = salesVersion;
            }

            public String getAirconditioner() {
                return airconditioner;
            }

            public void setAirconditioner(String airconditioner) {
                this.airconditioner = airconditioner;
            }

            /**
             * Returns the stored String reference. Strings are immutable, so callers cannot change
             * this record through the returned value.
             */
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

            public String getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(String seatNum) {
                this.seatNum = seatNum;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getFrontbrakeType() {
                return frontbrakeType;
            }

            public void setFrontbrakeType(String frontbrakeType) {
                this.frontbrakeType = frontbrakeType;
            }

            public String getLiyangId() {
                return liyangId;
            }

            public void setLiyangId(String liyangId) {
                this.liyangId = liyangId;
            }

            public String getFuelType() {
                return fuelType;
            }

            public void setFuelType(String fuelType) {
                this.fuelType = fuelType;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getCylinderDiameter() {
                return cylinderDiameter;
            }

            public void setCylinderDiameter(String cylinderDiameter) {
                this.cylinderDiameter = cylinderDiameter;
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

            public String getSalesName() {
                return salesName;
            }

            public void setSalesName(String salesName) {
                this.salesName = salesName;
            }

            public String getAutoAirconditioner() {
                return autoAirconditioner;
            }

            public void setAutoAirconditioner(String autoAirconditioner) {
                this.autoAirconditioner = autoAirconditioner;
            }

            public String getGearsNum() {
                return gearsNum;
            }

            public void setGearsNum(String gearsNum) {
                this.gearsNum = gearsNum;
            }

            public String getSalesStatus() {
                return salesStatus;
            }

            public void setSalesStatus(String salesStatus) {
                this.salesStatus = salesStatus;
            }

            public String getSuburbsWorkingconditionOilconsumption() {
                return suburbsWorkingconditionOilconsumption;
            }

            public void setSuburbsWorkingconditionOilconsumption(String suburbsWorkingconditionOilconsumption) {
                this.suburbsWorkingconditionOilconsumption = suburbsWorkingconditionOilconsumption;
            }

            public String getCylinderArrangement() {
                return cylinderArrangement;
            }

            public void setCylinderArrangement(String cylinderArrangement) {
                this.cylinderArrangement = cylinderArrangement;
            }

            public String getMaxPowerSpeed() {
                return maxPowerSpeed;
            }

            public void setMaxPowerSpeed(String maxPowerSpeed) {
                this.maxPowerSpeed = maxPowerSpeed;
            }

            public String getElectricSkylight() {
                return electricSkylight;
            }

            public void setElectricSkylight(String electricSkylight) {
                this.electricSkylight = electricSkylight;
            }

            /**
             * Nothing here updates lastModified when another setter runs. It changes only through
             * setLastModified.
             */
            public String getLastModified() {
                return lastModified;
            }

            public void setLastModified(String lastModified) {
                this.lastModified = lastModified;
            }

            public String getCityareaWorkingconditionOilconsumption() {
                return cityareaWorkingconditionOilconsumption;
            }

            public void setCityareaWorkingconditionOilconsumption(String cityareaWorkingconditionOilconsumption) {
                this.cityareaWorkingconditionOilconsumption = cityareaWorkingconditionOilconsumption;
            }

            public String getEachcylinderValueNum() {
                return eachcylinderValueNum;
            }

            public void setEachcylinderValueNum(String eachcylinderValueNum) {
                this.eachcylinderValueNum = eachcylinderValueNum;
            }

            public String getCarSeries() {
                return carSeries;
            }

            public void setCarSeries(String carSeries) {
                this.carSeries = carSeries;
            }

            public String getAccelerationTimeOnehundred() {
                return accelerationTimeOnehundred;
            }

            public void setAccelerationTimeOnehundred(String accelerationTimeOnehundred) {
                this.accelerationTimeOnehundred = accelerationTimeOnehundred;
            }

            public String getFrontwheelhubSpecification() {
                return frontwheelhubSpecification;
            }

            public void setFrontwheelhubSpecification(String frontwheelhubSpecification) {
                this.frontwheelhubSpecification = frontwheelhubSpecification;
            }

            public String getCoolingMode() {
                return coolingMode;
            }

            public void setCoolingMode(String coolingMode) {
                this.coolingMode = coolingMode;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getRearsuspensionType() {
                return rearsuspensionType;
            }

            public void setRearsuspensionType(String rearsuspensionType) {
                this.rearsuspensionType = rearsuspensionType;
            }

            public String getFronttireSpecification() {
                return fronttireSpecification;
            }

            public void setFronttireSpecification(String fronttireSpecification) {
                this.fronttireSpecification = fronttireSpecification;
            }

            public String getCanopyType() {
                return canopyType;
            }

            public void setCanopyType(String canopyType) {
                this.canopyType = canopyType;
            }

            public String getLuggageCompartmentVolume() {
                return luggageCompartmentVolume;
            }

            public void setLuggageCompartmentVolume(String luggageCompartmentVolume) {
                this.luggageCompartmentVolume = luggageCompartmentVolume;
            }

            public String getEngineDescription() {
                return engineDescription;
            }

            public void setEngineDescription(String engineDescription) {
                this.engineDescription = engineDescription;
            }

            public String getEngineModel() {
                return engineModel;
            }

            public void setEngineModel(String engineModel) {
                this.engineModel = engineModel;
            }

            public String getFrontsuspensionType() {
                return frontsuspensionType;
            }

            public void setFrontsuspensionType(String frontsuspensionType) {
                this.frontsuspensionType = frontsuspensionType;
            }

            public String getRearbrakeType() {
                return rearbrakeType;
            }

            public void setRearbrakeType(String rearbrakeType) {
                this.rearbrakeType = rearbrakeType;
            }

            public String getMinGroundClearance() {
                return minGroundClearance;
            }

            public void setMinGroundClearance(String minGroundClearance) {
                this.minGroundClearance = minGroundClearance;
            }

            public String getManufactor() {
                return manufactor;
            }

            public void setManufactor(String manufactor) {
                this.manufactor = manufactor;
            }

            public String getEngineSpecificTechnology() {
                return engineSpecificTechnology;
            }

            public void setEngineSpecificTechnology(String engineSpecificTechnology) {
                this.engineSpecificTechnology = engineSpecificTechnology;
            }

            public String getEmissionStandard() {
                return emissionStandard;
            }

            public void setEmissionStandard(String emissionStandard) {
                this.emissionStandard = emissionStandard;
            }

            public String getEnginePosition() {
                return enginePosition;
            }

            public void setEnginePosition(String enginePosition) {
                this.enginePosition = enginePosition;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public String getHubMaterial() {
                return hubMaterial;
            }

            public void setHubMaterial(String hubMaterial) {
                this.hubMaterial = hubMaterial;
            }

            public String getMaxTorqueSpeed() {
                return maxTorqueSpeed;
            }

            public void setMaxTorqueSpeed(String maxTorqueSpeed) {
                this.maxTorqueSpeed = maxTorqueSpeed;
            }

            public String getCarmodelId() {
                return carmodelId;
            }

            /**
             * Changing this value after the object is placed in a hash-based collection does not
             * affect lookups, because hashing uses object identity rather than any field.
             */
            public void setCarmodelId(String carmodelId) {
                this.carmodelId = carmodelId;
            }

            public String getTransmissionType() {
                return transmissionType;
            }

            public void setTransmissionType(String transmissionType) {
                this.transmissionType = transmissionType;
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

            public String getCompressionRatio() {
                return compressionRatio;
            }

            public void setCompressionRatio(String compressionRatio) {
                this.compressionRatio = compressionRatio;
            }

            public String getPanoramaSkylight() {
                return panoramaSkylight;
            }

            public void setPanoramaSkylight(String panoramaSkylight) {
                this.panoramaSkylight = panoramaSkylight;
            }

            public String getCylinderVolume() {
                return cylinderVolume;
            }

            public void setCylinderVolume(String cylinderVolume) {
                this.cylinderVolume = cylinderVolume;
            }

            public String getXenonHeadlamp() {
                return xenonHeadlamp;
            }

            public void setXenonHeadlamp(String xenonHeadlamp) {
                this.xenonHeadlamp = xenonHeadlamp;
            }

            public String getFuelLabeling() {
                return fuelLabeling;
            }

            public void setFuelLabeling(String fuelLabeling) {
                this.fuelLabeling = fuelLabeling;
            }

            public String getGuidePrice() {
                return guidePrice;
            }

            /**
             * Accepts any text, including null or empty. No parsing happens here, so a malformed
             * value surfaces only where a caller converts it.
             */
            public void setGuidePrice(String guidePrice) {
                this.guidePrice = guidePrice;
            }

            public String getCurbWeight() {
                return curbWeight;
            }

            public void setCurbWeight(String curbWeight) {
                this.curbWeight = curbWeight;
            }

            public String getDoorsNum() {
                return doorsNum;
            }

            public void setDoorsNum(String doorsNum) {
                this.doorsNum = doorsNum;
            }

            public String getMaxPower() {
                return maxPower;
            }

            public void setMaxPower(String maxPower) {
                this.maxPower = maxPower;
            }

            public String getDrivingMode() {
                return drivingMode;
            }

            public void setDrivingMode(String drivingMode) {
                this.drivingMode = drivingMode;
            }

            public String getWheelbase() {
                return wheelbase;
            }

            public void setWheelbase(String wheelbase) {
                this.wheelbase = wheelbase;
            }

            public String getFrontWheelbase() {
                return frontWheelbase;
            }

            public void setFrontWheelbase(String frontWheelbase) {
                this.frontWheelbase = frontWheelbase;
            }

            public String getIntakeForm() {
                return intakeForm;
            }

            public void setIntakeForm(String intakeForm) {
                this.intakeForm = intakeForm;
            }

            public String getOilSupplyMode() {
                return oilSupplyMode;
            }

            public void setOilSupplyMode(String oilSupplyMode) {
                this.oilSupplyMode = oilSupplyMode;
            }

            public String getSparetireSpecification() {
                return sparetireSpecification;
            }

            public void setSparetireSpecification(String sparetireSpecification) {
                this.sparetireSpecification = sparetireSpecification;
            }

            /**
             * Same name and meaning of storage as cylinderNum in CarModelInfoBean, but filling one
             * leaves the other unchanged.
             */
            public String getCylinderNum() {
                return cylinderNum;
            }

            public void setCylinderNum(String cylinderNum) {
                this.cylinderNum = cylinderNum;
            }

            public String getReartireSpecification() {
                return reartireSpecification;
            }

            public void setReartireSpecification(String reartireSpecification) {
                this.reartireSpecification = reartireSpecification;
            }

            /**
             * Returns the text exactly as stored, with no trimming, so leading or trailing spaces
             * from the source survive.
             */
            public String getModelYear() {
                return modelYear;
            }

            public void setModelYear(String modelYear) {
                this.modelYear = modelYear;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getProductionYear() {
                return productionYear;
            }

            public void setProductionYear(String productionYear) {
                this.productionYear = productionYear;
            }

            public String getRearWheelbase() {
                return rearWheelbase;
            }

            public void setRearWheelbase(String rearWheelbase) {
                this.rearWheelbase = rearWheelbase;
            }

            public String getBodyType() {
                return bodyType;
            }

            public void setBodyType(String bodyType) {
                this.bodyType = bodyType;
            }

            public String getDomesticJointventureImportedType() {
                return domesticJointventureImportedType;
            }

            public void setDomesticJointventureImportedType(String domesticJointventureImportedType) {
                this.domesticJointventureImportedType = domesticJointventureImportedType;
            }

            public String getStroke() {
                return stroke;
            }

            public void setStroke(String stroke) {
                this.stroke = stroke;
            }

            public String getSteeringgearForm() {
                return steeringgearForm;
            }

            public void setSteeringgearForm(String steeringgearForm) {
                this.steeringgearForm = steeringgearForm;
            }

            public String getListedYear() {
                return listedYear;
            }

            public void setListedYear(String listedYear) {
                this.listedYear = listedYear;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getProductionState() {
                return productionState;
            }

            public void setProductionState(String productionState) {
                this.productionState = productionState;
            }

            public String getCarLevel() {
                return carLevel;
            }

            public void setCarLevel(String carLevel) {
                this.carLevel = carLevel;
            }

            public String getDiscontinuationYear() {
                return discontinuationYear;
            }

            public void setDiscontinuationYear(String discontinuationYear) {
                this.discontinuationYear = discontinuationYear;
            }

            public String getTankVolume() {
                return tankVolume;
            }

            public void setTankVolume(String tankVolume) {
                this.tankVolume = tankVolume;
            }

            public String getMaxLoadQuality() {
                return maxLoadQuality;
            }

            public void setMaxLoadQuality(String maxLoadQuality) {
                this.maxLoadQuality = maxLoadQuality;
            }

            public String getListingMonth() {
                return listingMonth;
            }

            public void setListingMonth(String listingMonth) {
                this.listingMonth = listingMonth;
            }

            public String getGxbOilConsumption() {
                return gxbOilConsumption;
            }

            public void setGxbOilConsumption(String gxbOilConsumption) {
                this.gxbOilConsumption = gxbOilConsumption;
            }

            public String getMaxTorque() {
                return maxTorque;
            }

            public void setMaxTorque(String maxTorque) {
                this.maxTorque = maxTorque;
            }

            public String getDifferentCountries() {
                return differentCountries;
            }

            public void setDifferentCountries(String differentCountries) {
                this.differentCountries = differentCountries;
            }

            public String getRoofType() {
                return roofType;
            }

            public void setRoofType(String roofType) {
                this.roofType = roofType;
            }

            public String getDrivingForm() {
                return drivingForm;
            }

            public void setDrivingForm(String drivingForm) {
                this.drivingForm = drivingForm;
            }

            public String getApproachAngle() {
                return approachAngle;
            }

            public void setApproachAngle(String approachAngle) {
                this.approachAngle = approachAngle;
            }

            public String getMaxSpeed() {
                return maxSpeed;
            }

            public void setMaxSpeed(String maxSpeed) {
                this.maxSpeed = maxSpeed;
            }

            public String getDepartureAngle() {
                return departureAngle;
            }

            public void setDepartureAngle(String departureAngle) {
                this.departureAngle = departureAngle;
            }

            public String getMinTurningRadius() {
                return minTurningRadius;
            }

            public void setMinTurningRadius(String minTurningRadius) {
                this.minTurningRadius = minTurningRadius;
            }

            public String getMaxHorsepower() {
                return maxHorsepower;
            }

            public void setMaxHorsepower(String maxHorsepower) {
                this.maxHorsepower = maxHorsepower;
            }

            public String getFrontFoglamp() {
                return frontFoglamp;
            }

            public void setFrontFoglamp(String frontFoglamp) {
                this.frontFoglamp = frontFoglamp;
            }

            public String getRearWiper() {
                return rearWiper;
            }

            /**
             * Like every setter in this class, it replaces the value with no check and does not
             * notify any other object.
             */
            public void setRearWiper(String rearWiper) {
                this.rearWiper = rearWiper;
            }
        }
    }

    /**
     * Narrower record attached directly to the outer bean, with 17 String fields. Of these, 16
     * share names with fields of CarmodelInfoBean; nLevelID is the exception. The two classes
     * share no supertype, so copying between them must be done field by field. Unlike
     * CarmodelInfoBean, this class does not implement Serializable.
     */
    public static class CarModelInfoBean {

        private String carModel;
        private String discontinuationYear;
        private String engineModel;
        private String cylinderNum;
        private String manufactor;
        private String productionYear;
        private String chassisNum;
        private String modelYear;
        /**
         * Singular form, distinct from the outer nLevelIDs. Nothing here relates the two values or
         * keeps them consistent.
         */
        private String nLevelID;
        private String salesName;
        private String guidePrice;
        private String logo;
        private String displacement;
        private String transmissionType;
        private String brand;
        private String carSeries;
        private String drivingForm;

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
         * The accessor uses a capital N. JavaBeans decapitalisation leaves a name unchanged when
         * its first two letters are upper case, so introspection sees the property as NLevelID
         * rather than the field name nLevelID.
         */
        public String getNLevelID() {
            return nLevelID;
        }

        /**
         * Pairs with getNLevelID under the same derived property name NLevelID. Renaming only one
         * of the two breaks that pairing for introspection.
         */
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
         * Independent of CarmodelInfoBean.guidePrice. Setting one leaves the other as it was, and
         * the same is true for every shared field name.
         */
        public String getGuidePrice() {
            return guidePrice;
        }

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

        /**
         * Returns the stored reference, which is null until setCarSeries runs on this instance.
         */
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

        /**
         * Stores the text as given, without trimming or checking, like every setter in this class.
         */
        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }
    }
}
