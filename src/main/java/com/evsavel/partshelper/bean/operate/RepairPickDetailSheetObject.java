/*
 * Holds the header of a repair pick sheet: car model, plate number, colour, VIN, car and car type
 * ids, fault and repair descriptions, bill date, code and id.
 */
package com.evsavel.partshelper.bean.operate;

public class RepairPickDetailSheetObject {
    /**
     * All fields are strings with getters only, so an instance cannot be changed through its
     * methods, and any getter may return null if its field was never filled.
     */
    private String FaultDescription;
    private String CarModel;
    private String PlateNumber;
    private String CarID;
    private String Color;
    private String CarTypeID;
    private String RepairDescription;
    private String VIN;
    private String BillDate;
    private String Code;
    private String ID;

    public String getCarModel() {
        return CarModel;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getCarID() {
        return CarID;
    }

    public String getColor() {
        return Color;
    }

    public String getRepairDescription() {
        return RepairDescription;
    }

    public String getVIN() {
        return VIN;
    }

    public String getID() {
        return ID;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getCode() {
        return Code;
    }

    public String getFaultDescription() {
        return FaultDescription;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }
}
