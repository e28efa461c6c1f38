/*
 * Holds one voucher usage record: customer name, phone and creation time, the IDs of the voucher,
 * type and record, a name, a count, a state code and two money amounts. Each value is set and read
 * back unchanged. No amount is derived from another.
 */
package com.evsavel.partshelper.bean;

/**
 * 类描述：优惠券使用记录
 */
public class VoucherOrderBean{

    private String CustomerCreateTime;
    /**
     * Price and RealMoney are stored separately; nothing here computes RealMoney from Price and
     * Count, so for Price 10.0 and Count 3, RealMoney stays whatever was set, not 30.0.
     */
    private double Price;
    private String VoucherID;
    private double RealMoney;
    private String CustomerName;
    private String ID;
    private String Name;
    private int Count;
    private String CustomerPhone;
    /**
     * An int code whose values are not defined in this class; it reads 0 until set.
     */
    private int SheetState;
    private String TypeID;

    public int getSheetState() {
        return SheetState;
    }

    public void setSheetState(int sheetState) {
        SheetState = sheetState;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getCustomerCreateTime() {
        return CustomerCreateTime;
    }

    public void setCustomerCreateTime(String CustomerCreateTime) {
        this.CustomerCreateTime = CustomerCreateTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getVoucherID() {
        return VoucherID;
    }

    public void setVoucherID(String VoucherID) {
        this.VoucherID = VoucherID;
    }

    public double getRealMoney() {
        return RealMoney;
    }

    public void setRealMoney(double RealMoney) {
        this.RealMoney = RealMoney;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
