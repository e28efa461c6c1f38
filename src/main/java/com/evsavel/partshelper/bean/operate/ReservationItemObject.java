/*
 * Holds one reservation row with money, sheet type and state, car and plate details, dates, order
 * item and pick name.
 */
package com.evsavel.partshelper.bean.operate;

public class ReservationItemObject {
    /**
     * The money value is a string as stored; no getter converts it or supplies a default.
     */
    private String RecvedMoney;
    private String SheetState;
    private String CarModel;
    private String Comment;
    private String PlateNumber;
    private String BrandLogo;
    private String CreateTime;
    private String OrderItem;
    private String ID;
    /**
     * Code and code are distinct fields: getCode returns the uppercase one and getCode1 returns
     * the lowercase one.
     */
    private String Code;
    private String code;
    private String SheetType;
    private String BillDate;
    private String PickName;
    /**
     * BillDate and billDate are also distinct: getDate returns the uppercase field while
     * getBillDate returns this lowercase one, so the two getters can disagree.
     */
    private String billDate;

    public String getDate() {
        return BillDate;
    }

    public String getSheetType() {
        return SheetType;
    }

    public String getRecvedMoney() {
        return RecvedMoney;
    }

    public String getPickName() {
        return PickName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getComment() {
        return Comment;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getOrderItem() {
        return OrderItem;
    }

    public String getID() {
        return ID;
    }

    public String getCode() {
        return Code;
    }

    public String getCode1() {
        return code;
    }
}
