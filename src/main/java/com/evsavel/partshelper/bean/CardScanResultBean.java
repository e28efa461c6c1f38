/*
 * Holds the fields read from a scanned vehicle card: plate number, vehicle type, owner name,
 * address, brand model, VIN, engine number and two dates. It is Serializable, so a result can be
 * passed whole, and each field is filled one at a time through its setter. Dates are plain
 * strings, so no format is checked here.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

public class CardScanResultBean implements Serializable {

    private String carNumber;
    private String carType;
    private String name;
    private String address;
    private String carBrandModel;
    private String vin;
    private String engineNumber;
    private String registerDate;
    private String issueDate;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * carType and address have setters only; nothing in this class reads them back.
     */
    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarBrandModel() {
        return carBrandModel;
    }

    public void setCarBrandModel(String carBrandModel) {
        this.carBrandModel = carBrandModel;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }
}
