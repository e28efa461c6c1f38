/*
 * Holds one profit detail row: type, amount, payment time, plate number and sheet code, plus
 * service count, service share, and total and monthly bonus figures. All values are strings
 * returned unchanged, with no setters, so any sums must parse them first.
 */
package com.evsavel.partshelper.bean.operate;

public class ProfitDetailObject {

    private String type;
    private String Amount;
    private String LastPayTime;
    private String PlateNumber;
    private String SheetCode;
    private String serviceNum;
    private String totalBonus;
    private String servicePer;
    private String monthBonus;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return Amount;
    }

    public String getLastPayTime() {
        return LastPayTime;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public String getServicePer() {
        return servicePer;
    }

    public String getMonthBonus() {
        return monthBonus;
    }
}
