/*
 * Stores one customer profile record: identifiers, names, phone, image url, a store count, a money
 * amount and a voucher count, each behind a plain getter and setter with no checks.
 */
package com.evsavel.partshelper.bean;

public class CustomInfoBean {

    /**
     * UsersId and ID are separate fields, as are Name and CustomerName; setting one of a pair
     * leaves the other unchanged.
     */
    private String UsersId;
    private String Name;
    private String MobilePhone;
    private String ID;
    private String HeadImgurl;
    private int storeCount;
    /**
     * RealMoney is a double and storeCount and successVoucher are ints, so unset values read as 0
     * rather than null.
     */
    private double RealMoney;
    private String CustomerName;
    private int successVoucher;

    public int getSuccessVoucher() {
        return successVoucher;
    }

    public void setSuccessVoucher(int successVoucher) {
        this.successVoucher = successVoucher;
    }

    public String getUsersId() {
        return UsersId;
    }

    public void setUsersId(String UsersId) {
        this.UsersId = UsersId;
    }

    public String getHeadImgurl() {
        return HeadImgurl;
    }

    public void setHeadImgurl(String headImgurl) {
        HeadImgurl = headImgurl;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public double getRealMoney() {
        return RealMoney;
    }

    public void setRealMoney(double realMoney) {
        RealMoney = realMoney;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
