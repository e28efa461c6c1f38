/*
 * Holds vehicle description values as Strings with plain accessors and no parsing or checks, so
 * counts, power and years are stored exactly as given and are null until set. Two accessor pairs
 * use names that differ from their fields.
 */
package com.evsavel.partshelper.bean;

/**
 * 描述：车型（车辆信息）
 * Manufactor（厂商）  Brand（品牌） car_model(车型) Annual_money(年款) sale_name(销售车型) Chassis_num(底盘型号)
 * Transmission_description(变速器) Gears_num(档位数) Fuel_type(燃油形式)
 * Production_year(生产时间) Discontinuation_year(停产时间) Engine_model(发动机型号) Max_power(最大功率)
 */

public class QuestionAnsweringModelBean {
    private String brand;//品牌
    private String manufactor;//厂商
    private String car_model;//车型
    private String engine_model;//发动机
    /**
     * Reached only through getAnnual_money() and setAnnual_money(). No accessor carries the
     * model_year name, so bean-style tools see a property called annual_money while the field is
     * model_year.
     */
    private String model_year;//年款
    /**
     * Read and written through getSale_name() and setSale_name(), whose names drop the s of the
     * field name sales_name.
     */
    private String sales_name;//销售车型
    private String chassis_num;//底盘型号
    private String transmission_description;//变速器
    /**
     * gears_num is a String, so a caller that needs a number must parse it, and a non-numeric
     * value fails only at that parse.
     */
    private String gears_num;//档位数
    private String production_year;//生产日期
    private String fuel_type;//燃油形式
    private String discontinuation_year;//停产时间
    /**
     * max_power is free text, and no unit is attached or checked here.
     */
    private String max_power;//最大功率

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    /**
     * Returns model_year despite the method name. The setter below writes the same field, so the
     * two stay paired.
     */
    public String getAnnual_money() {
        return this.model_year;
    }

    public void setAnnual_money(String annual_money) {
        this.model_year = annual_money;
    }

    public String getSale_name() {
        return this.sales_name;
    }

    public void setSale_name(String sale_name) {
        this.sales_name = sale_name;
    }

    public String getChassis_num() {
        return this.chassis_num;
    }

    public void setChassis_num(String chassis_num) {
        this.chassis_num = chassis_num;
    }

    public String getTransmission_description() {
        return this.transmission_description;
    }

    public void setTransmission_description(String transmission_description) {
        this.transmission_description = transmission_description;
    }

    public String getGears_num() {
        return this.gears_num;
    }

    public void setGears_num(String gears_num) {
        this.gears_num = gears_num;
    }

    public String getProduction_year() {
        return this.production_year;
    }

    public void setProduction_year(String production_year) {
        this.production_year = production_year;
    }

    public String getDiscontinuation_year() {
        return this.discontinuation_year;
    }

    public void setDiscontinuation_year(String discontinuation_year) {
        this.discontinuation_year = discontinuation_year;
    }

    public String getFuel_type() {
        return this.fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getEngine_model() {
        return this.engine_model;
    }

    public void setEngine_model(String engine_model) {
        this.engine_model = engine_model;
    }

    public String getMax_power() {
        return this.max_power;
    }

    public void setMax_power(String max_power) {
        this.max_power = max_power;
    }

}
