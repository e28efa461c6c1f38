/*
 * Holds one reminder row for a customer's car: dates for audit, insurance, birthday and care, shop
 * and manager names, a contact phone, warning details and several ids. Every other field can only
 * be read through getters; isCheck is the only field with a setter.
 */
package com.evsavel.partshelper.bean.operate;

public class RemindListObject {
    private String NextAuditDate;
    private String InsuranceExpireDate;
    private String Birthday;
    private String BrandLogo;
    private String PlateNumber;
    private String ShopName;
    private String LastConsumeShopName;
    private String ManagerName;
    private String WarningPerson;
    private String MobilePhone;
    /**
     * DistanceNumberNew and NextCareMilage are strings like the dates here, so any numeric or date
     * comparison needs parsing by the caller.
     */
    private String DistanceNumberNew;
    private String CarModel;
    private String WarningTime;
    /**
     * ID, ShopID, CarID and CustomerID are separate identifiers, each with its own getter.
     */
    private String ID;
    private String CustomerName;
    private String ShopID;
    private String LastTime;
    private String NextCareDate;
    private String NextCareMilage;
    private String CarID;
    private String CustomerID;

    /**
     * Selection state kept in the object itself, starting false; it is separate from IsWarning and
     * is the only field here with a setter.
     */
    private boolean isCheck = false;

    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public String getCarID() {
        return CarID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * isWarning returns this field; as a primitive boolean it reads false when nothing has set it.
     */
    private boolean IsWarning;

    public boolean isWarning() {
        return IsWarning;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getLastConsumeShopName() {
        return LastConsumeShopName;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public String getWarningPerson() {
        return WarningPerson;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getDistanceNumberNew() {
        return DistanceNumberNew;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getWarningTime() {
        return WarningTime;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getLastTime() {
        return LastTime;
    }

    public String getNextCareDate() {
        return NextCareDate;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }
}
