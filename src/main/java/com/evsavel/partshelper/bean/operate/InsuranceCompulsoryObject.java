/*
 * A Serializable insurance line built from an id and an insurance name; every other field starts
 * as null, or false for check, and is filled through setters. The money fields (amountMoney,
 * discountPrice and realMoney) and discount are kept as text, so callers parse them before doing
 * arithmetic. discountNumber, insuranceTypeID, name and type have getters but no setters, so on an
 * object made through the constructor they stay null.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;

/**
 * One insurance line (compulsory or commercial) of an insurance bill; lists of it are passed in
 * Intents.
 */
public class InsuranceCompulsoryObject implements Serializable {

    private String amountMoney;
    /**
     * This is a primitive boolean, so it defaults to false and never reads as null, unlike the
     * string fields.
     */
    private boolean check;
    private String comment;
    private String coverage;
    private String discount;
    private String discountNumber;
    private String discountPrice;
    private String id;
    private String insuranceName;
    private String insuranceTypeID;
    private String name;
    private String realMoney;
    private String type;

    /**
     * This is the only constructor, so the class has no no-argument form; id and insuranceName can
     * still be changed later through their setters.
     */
    public InsuranceCompulsoryObject(String id, String insuranceName) {
        this.id = id;
        this.insuranceName = insuranceName;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsuranceTypeID() {
        return insuranceTypeID;
    }

    public String getName() {
        return name;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getType() {
        return type;
    }
}
