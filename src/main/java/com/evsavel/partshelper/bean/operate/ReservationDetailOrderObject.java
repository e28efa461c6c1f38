/*
 * Holds a reservation order header: car and bill sheet ids, bill date, comments, operator, arrival
 * and defer names, defer time, code, union id, state, amount, order item and creation time.
 */
package com.evsavel.partshelper.bean.operate;

public class ReservationDetailOrderObject {
    private String carID;
    private String billDate;
    /**
     * comment and confirmComment are separate fields with separate getters, so a confirmation note
     * never replaces the original comment.
     */
    private String comment;
    private String billSheetID;
    private String operatorName;
    private String deferTime;
    private String confirmComment;
    private String deferName;
    private String code;
    private String unionID;
    private String id;
    private String arrivalName;
    /**
     * State, amount and times are all kept as strings exactly as stored; no getter here parses,
     * formats or defaults them, so each can return null.
     */
    private String sheetState;
    private String amountMoney;
    private String orderItem;
    private String createTime;

    public String getCode() {
        return code;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public String getDeferTime() {
        return deferTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCarID() {
        return carID;
    }

    public String getDeferName() {
        return deferName;
    }

    public String getBillSheetID() {
        return billSheetID;
    }

    public String getId() {
        return id;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getConfirmComment() {
        return confirmComment;
    }

    public String getOrderItem() {
        return orderItem;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }
}
