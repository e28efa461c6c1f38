/*
 * Holds one row of a sheet list, covering sheet, car, customer, card and section fields, all as
 * Strings. Only getters are declared, with no setters or constructor, so values can only be filled
 * through reflection. Several fields differ only by case or prefix and hold separate values, such
 * as CarModel versus carModel and levelID versus nLevelID.
 */
package com.evsavel.partshelper.bean.check;

public class OperateCheckListObject {

    private String ID;
    private String SheetCode;
    private String VIN;
    private String CarID;
    /**
     * This field is distinct from carModel below. getCarModel returns this field, while
     * getCarmodel, with a lower-case m, returns carModel.
     */
    private String CarModel;
    private String BillDate;
    private String SheetState;
    private String PickName;
    private String PackageName;//套餐名称
    private String PlateNumber;
    /**
     * The name is used as it stands; get__row_number__ returns it unchanged.
     */
    private String __row_number__;
    private String nextCareMilage;
    /**
     * levelID and nLevelID are separate fields, read by getLevelID and getnLevelID. Neither falls
     * back on the other.
     */
    private String levelID;
    private String shopName;

    private String cardCode;
    /**
     * 保险到期日期
     */
    private String insuranceExpireDate;
    private String workerName;
    /**
     * 用户手机
     */
    private String mobilePhone;
    /**
     * 用户姓名
     */
    private String customerName;

    public String getCustomerID() {
        return customerID;
    }

    /**
     * 用户ID
     */
    private String customerID;
    /**
     * ChangeState, WorkerState and ValueType are not parsed here, so callers compare them as
     * strings.
     */
    private String ChangeState;

    public String getFinishTime() {
        return FinishTime;
    }

    /**
     * 检测工单完成时间
     */
    private String FinishTime;
    /**
     * 会员等级ID
     */
    private String nLevelID;
    /**
     * 下次年审时间
     */
    private String nextAuditDate;

    public String getChangeState() {
        return ChangeState;
    }

    public String getWorkerState() {
        return WorkerState;
    }

    public String getValueType() {
        return ValueType;
    }

    public String getSectionName() {
        return SectionName;
    }

    private String WorkerState;
    private String ValueType;
    /**
     * 所属section
     */
    private String SectionName;
    /**
     * 品牌Logo
     */
    private String brandLogo;
    /**
     * 车型Id
     */
    private String carTypeID;

    public String getSectionID() {
        return SectionID;
    }

    /**
     * 板块Id
     */
    private String SectionID;

    public String getResult() {
        return result;
    }

    public String getShopName() {
        return shopName;
    }

    private String result;

    public String getCardID() {
        return cardID;
    }

    /**
     * cardID and cardCode are separate strings, each with its own getter.
     */
    private String cardID;

    /**
     * Reads carModel, not CarModel. Callers who want the capitalised field use getCarModel.
     */
    public String getCarmodel() {
        return carModel;
    }

    private String carModel;

    public String getCardCode() {
        return cardCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getnLevelID() {
        return nLevelID;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPickName() {
        return PickName;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getCarID() {
        return CarID;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public String getVIN() {
        return VIN;
    }

    public String getID() {
        return ID;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
