/*
 * Describes one vehicle check sheet with its code, customer, car, money, timing, state and worker
 * details. Every field has only a getter, so other code can only read it, and its fields can be
 * filled only by reflection; until then strings stay null, ints 0 and booleans false.
 */
package com.evsavel.partshelper.bean.check;

//查车单
public class OperateUnCheckObject {
    /**
     * sheetType, sheetState and payState are plain ints, so a value that was never filled reads as
     * 0 and cannot be told apart from a real 0.
     */
    private int sheetType;
    private String estimatedDeliveryTime;  //预计交车
    private String code;  //单号
    /**
     * An int row counter whose getter keeps the underscores of the field name: get__row_number__.
     */
    private int __row_number__;
    private String cardMoneyT;
    private String managerName;
    private String bizTag;
    private String customerID;
    private String mobilePhone;
    private int sheetState;
    private String carID;
    /**
     * Money amounts such as this one, cardMoneyT, discountMoney and recvedMoney are strings, so
     * any arithmetic needs them parsed first.
     */
    private String amountMoney;
    private String id;
    /**
     * Like the other primitive booleans here, this one defaults to false when it is not filled.
     */
    private boolean isCheck;
    private String customerName;
    private String pickQty;
    private String comment;
    private String plateNumber;  //车牌号
    private String pickName;  //车型
    private String pickTime;  //进厂日期
    private boolean isWorker;
    private String discountMoney;
    private String billDate;   //进厂时间
    private String carModel; // 车系名
    private int payState;
    private String lastPayTime;
    private boolean isDelete;
    /**
     * The field name starts with a lower-case v, so its getter is getvIN.
     */
    private String vIN;
    private String recvedMoney; //（剩余应收款)

    private String workName;  //交车者(service)
    private String brandLogo;
    private boolean isFinished; // 判断是否完工

    public boolean isWorker() {
        return isWorker;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getCode() {
        return code;
    }

    public int get__row_number__() {
        return __row_number__;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getSheetState() {
        return sheetState;
    }

    public String getCarID() {
        return carID;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPickQty() {
        return pickQty;
    }

    public String getComment() {
        return comment;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPickName() {
        return pickName;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCarModel() {
        return carModel;
    }

    public int getPayState() {
        return payState;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public int getSheetType() {
        return sheetType;
    }

    public String getvIN() {
        return vIN;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getWorkName() {
        return workName;
    }

    public String getCardMoneyT() {
        return cardMoneyT;
    }
}
