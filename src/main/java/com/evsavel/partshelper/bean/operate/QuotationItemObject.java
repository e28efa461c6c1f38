/*
 * Holds one quotation sheet row: money amounts, sheet type and state, car and plate details,
 * dates, pick name and manager, all as strings read through getters.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class QuotationItemObject {
    private String RecvedMoney;
    private String AmountMoney;
    private String SheetState;
    private String CarModel;
    private String Comment;
    private String PlateNumber;
    private String BrandLogo;
    private String CreateTime;
    private String OrderItem;
    /**
     * Both id and ID are kept; getId returns this lowercase field and getID the uppercase one, and
     * either can be null independently.
     */
    private String id;
    private String code;
    private String SheetType;
    private String BillDate;
    /**
     * state is separate from SheetState: getState falls back to "" when StringUtils.isEmpty
     * reports it empty, while getSheetState returns SheetState unchanged, possibly null.
     */
    private String state;
    private String PickName;

    private String ID;
    private String managerName;

    public String getManagerName() {
        return managerName;
    }

    public String getState() {
        return StringUtils.isEmpty(state) ? "" : state;
    }

    public String getID() {
        return ID;
    }

    public String getAmountMoney() {
        return AmountMoney;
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

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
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
        return BillDate;
    }
}
