/*
 * Describes one goods entry as a flat record: identifiers, a two-level category, part and OE
 * codes, packaging and specification text, a unit, an origin, a brand and a price. Each field has
 * a plain getter and setter that store and return the value unchanged, and nothing is validated or
 * derived. Every field except price is a String and starts as null.
 */
package com.evsavel.partshelper.bean;

import java.math.BigDecimal;

public class OperateCloudGoodBean {
    private String id;
    private String name;
    private String categoryOne;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryOne() {
        return categoryOne;
    }

    public void setCategoryOne(String categoryOne) {
        this.categoryOne = categoryOne;
    }

    public String getCategoryTwo() {
        return categoryTwo;
    }

    public void setCategoryTwo(String categoryTwo) {
        this.categoryTwo = categoryTwo;
    }

    public String getPartsCode() {
        return partsCode;
    }

    public void setPartsCode(String partsCode) {
        this.partsCode = partsCode;
    }

    public String getPackagingSpecification() {
        return packagingSpecification;
    }

    public void setPackagingSpecification(String packagingSpecification) {
        this.packagingSpecification = packagingSpecification;
    }

    public String getSpecificationModel() {
        return specificationModel;
    }

    public void setSpecificationModel(String specificationModel) {
        this.specificationModel = specificationModel;
    }

    public String getFactoryNumber() {
        return factoryNumber;
    }

    public void setFactoryNumber(String factoryNumber) {
        this.factoryNumber = factoryNumber;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getPlaceProduction() {
        return placeProduction;
    }

    public void setPlaceProduction(String placeProduction) {
        this.placeProduction = placeProduction;
    }

    public String getModelRemark() {
        return modelRemark;
    }

    public void setModelRemark(String modelRemark) {
        this.modelRemark = modelRemark;
    }

    /**
     * The price is a BigDecimal, which keeps exact decimal values; BigDecimal is immutable, so
     * returning the stored reference cannot let a caller alter the price. It is null until set, so
     * callers must check for that before doing arithmetic.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getOeCode() {
        return oeCode;
    }

    public void setOeCode(String oeCode) {
        this.oeCode = oeCode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * These fields are declared after the accessors that use them; Java resolves field names
     * across the whole class body, so the order has no effect, and none of them has an initializer
     * that could depend on order.
     */
    private String categoryTwo;
    private String partsCode;
    private String packagingSpecification;
    private String specificationModel;
    private String factoryNumber;
    private String measurementUnit;
    private String placeProduction;
    private String modelRemark;
    private BigDecimal price;
    private String oeCode;
    private String brand;
}
