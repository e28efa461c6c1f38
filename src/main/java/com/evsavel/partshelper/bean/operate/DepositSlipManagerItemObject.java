/*
 * Read-only holder for one row of a deposit-slip listing. It has twenty-eight String fields, each
 * with a plain getter, and no setters, constructor or logic. Because nothing in the class assigns
 * a value, every field stays null unless code outside writes the fields directly.
 * DepositSlipManagerObject gathers these rows in its Items list.
 */
package com.evsavel.partshelper.bean.operate;

public class DepositSlipManagerItemObject {

    /**
     * Field names are capitalised except noGetCount and timeLen. Any code that matches fields by
     * name must use these exact spellings, so renaming a field would stop such code from filling
     * it.
     */
    private String AuditTime;
    private String AuditorID;
    private String AuditorName;
    private String BillDate;
    private String BrandLogo;
    private String CarID;
    private String CarModel;
    private String Comment;
    private String CreateTime;
    private String CustomerID;
    private String CustomerName;
    /**
     * Counts, sums and durations such as GetCount, StorageSum and StorageTimeLen are kept as
     * Strings. A caller doing arithmetic must parse them and cope with null or non-numeric text
     * itself.
     */
    private String GetCount;
    private String GetState;
    private String ID;
    private String MobilePhone;
    private String OperatorID;
    private String OperatorName;
    private String PickName;
    private String PickNameID;
    private String PlateNumber;
    private String SheetCode;
    private String SheetState;
    private String ShopID;
    private String StorageExpire;
    private String StorageSum;
    private String StorageTimeLen;
    private String noGetCount;
    private String timeLen;

    public String getBrandLogo() {
        return BrandLogo;
    }

    public String getAuditorID() {
        return AuditorID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getCarID() {
        return CarID;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getStorageExpire() {
        return StorageExpire;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * Reads the lower-case field noGetCount; the getter capitalises it only by JavaBean
     * convention.
     */
    public String getNoGetCount() {
        return noGetCount;
    }

    public String getComment() {
        return Comment;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getGetCount() {
        return GetCount;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getAuditorName() {
        return AuditorName;
    }

    public String getPickName() {
        return PickName;
    }

    public String getStorageSum() {
        return StorageSum;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getStorageTimeLen() {
        return StorageTimeLen;
    }

    public String getPickNameID() {
        return PickNameID;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getGetState() {
        return GetState;
    }

    public String getShopID() {
        return ShopID;
    }
}
