/*
 * Holds the lists used to pick a car: brands grouped under a 首字母 value, series per manufacturer,
 * plain displacement strings, and car groups carrying full model details. The nested types form a
 * tree: BrandsBean holds 品牌列表Bean entries, CarSeriesListBean holds CarSeriesBean entries, and
 * CarGroupListBean holds one CarModelInfoBean. Brand entries implement IndexableEntity, and their
 * mpinyin value serves as the index field, so indexing reads and can overwrite it. Every getter
 * returns the stored reference or null; no defaults or copies are made.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class PartsMallCarBrandSeriesModelBean {
    private List<BrandsBean> brands;
    private List<CarSeriesListBean> carSeriesList;
    /**
     * Plain strings with no wrapper type, unlike the other three lists.
     */
    private List<String> displacementList;
    private List<CarGroupListBean> carGroupList;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandsBean> brands) {
        this.brands = brands;
    }

    public List<CarSeriesListBean> getCarSeriesList() {
        return carSeriesList;
    }

    public void setCarSeriesList(List<CarSeriesListBean> carSeriesList) {
        this.carSeriesList = carSeriesList;
    }

    public List<String> getDisplacementList() {
        return displacementList;
    }

    public void setDisplacementList(List<String> displacementList) {
        this.displacementList = displacementList;
    }

    public List<CarGroupListBean> getCarGroupList() {
        return carGroupList;
    }

    public void setCarGroupList(List<CarGroupListBean> carGroupList) {
        this.carGroupList = carGroupList;
    }

    /**
     * Pairs one 首字母 string with a list of 品牌列表Bean. Java allows these non-ASCII identifiers, and a
     * name-based mapper would need keys spelled exactly the same.
     */
    public static class BrandsBean {
        private String 首字母;
        private List<品牌列表Bean> 品牌列表;

        public String get首字母() {
            return 首字母;
        }

        public void set首字母(String 首字母) {
            this.首字母 = 首字母;
        }

        public List<品牌列表Bean> get品牌列表() {
            return 品牌列表;
        }

        public void set品牌列表(List<品牌列表Bean> 品牌列表) {
            this.品牌列表 = 品牌列表;
        }

        /**
         * Exposes mpinyin as its index field through the IndexableEntity methods below.
         */
        public static class 品牌列表Bean implements IndexableEntity {
            /**
             * Both the stored value and the index field. setMpinyin and setFieldIndexBy write the
             * same variable.
             */
            private String mpinyin;
            private String logo;
            private String brand;

            public String getMpinyin() {
                return mpinyin;
            }

            public void setMpinyin(String mpinyin) {
                this.mpinyin = mpinyin;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            @Override
            public String getFieldIndexBy() {
                // The index key is whatever mpinyin currently holds, including null if it was
                // never set.
                return mpinyin;
            }

            @Override
            public void setFieldIndexBy(String indexByField) {
                // Overwrites mpinyin. After setMpinyin("abc") and then setFieldIndexBy("ABC"),
                // getMpinyin returns "ABC".
                mpinyin = indexByField;
            }

            @Override
            public void setFieldPinyinIndexBy(String pinyin) {
            }
        }
    }

    /**
     * Holds a manufacturer's series in two forms: carSeries as plain strings and carSeriesUse as
     * CarSeriesBean objects. Nothing here keeps the two lists the same length or content.
     */
    public static class CarSeriesListBean {
        private String manufactor;
        private List<String> carSeries;
        private List<CarSeriesBean> carSeriesUse;

        public List<CarSeriesBean> getCarSeriesUse() {
            return carSeriesUse;
        }

        public void setCarSeriesUse(List<CarSeriesBean> carSeriesUse) {
            this.carSeriesUse = carSeriesUse;
        }

        public String getManufactor() {
            return manufactor;
        }

        public void setManufactor(String manufactor) {
            this.manufactor = manufactor;
        }

        public List<String> getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(List<String> carSeries) {
            this.carSeries = carSeries;
        }

        /**
         * Pairs carFactor with one carSeries string. It is the item type that
         * PartsMallCarSeriesSectionBean wraps for sectioned lists.
         */
        public static class CarSeriesBean {
            private String carFactor;
            private String carSeries;

            public String getCarFactor() {
                return carFactor;
            }

            public void setCarFactor(String carFactor) {
                this.carFactor = carFactor;
            }

            public String getCarSeries() {
                return carSeries;
            }

            public void setCarSeries(String carSeries) {
                this.carSeries = carSeries;
            }
        }
    }

    /**
     * One car group with id, title and value strings, plus a nested model record that may be null.
     */
    public static class CarGroupListBean {
        private CarModelInfoBean carModelInfo;
        private String id;
        private String title;
        private String value;

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
        }

        public void setCarModelInfo(CarModelInfoBean carModelInfo) {
            this.carModelInfo = carModelInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
         * All model attributes, including years, cylinder count, displacement and guidePrice, are
         * Strings, so nothing here parses or validates them. manufactor, brand, carSeries and logo
         * repeat names used in the other nested types, but no code links a model to its brand or
         * series entry.
         */
        public static class CarModelInfoBean {
            private String discontinuationYear;
            private String manufactor;
            private String engineModel;
            private String productionYear;
            private String cylinderNum;
            private String brand;
            private String chassisNum;
            private String carSeries;
            private String drivingForm;
            private String carModel;
            private String modelYear;
            private String nLevelID;
            private String salesName;
            private String guidePrice;
            private String logo;
            private String displacement;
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
}
