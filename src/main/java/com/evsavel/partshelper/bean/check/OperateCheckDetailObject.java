/*
 * Carries one sheet's vehicle, customer, shop, insurance and service-date fields, all as Strings,
 * and lets them pass between Android components as a Parcelable. writeToParcel writes the 44
 * fields in a fixed order, and the protected constructor reads them back in that same order.
 * CREATOR calls that constructor when the platform rebuilds the object. Only sheetState has a
 * setter; the other fields are filled by unparcelling or reflection and read through getters.
 */
package com.evsavel.partshelper.bean.check;

import android.os.Parcel;
import android.os.Parcelable;

public class OperateCheckDetailObject implements Parcelable {

    /**
     * currentMileage, formerMileage, milage and nextCareMilage are four independent strings. No
     * getter here derives one from another.
     */
    private String currentMileage;
    private String sheetState;
    private String unionID;
    private String sheetCode;
    private String estimatedDeliveryTime;
    /**
     * packageID and packageIsBatch are separate strings. packageIsBatch is returned as stored and
     * is not parsed into a boolean.
     */
    private String packageID;
    private String carID;
    private String cardID;
    private String oilQuantity;
    private String id;
    private String brandLogo;
    private String songCarRenPhone;
    private String finishTime;
    private String pickTime;
    private String pickName;
    private String cardCode;
    private String billDate;
    private String plateNumber;
    private String demand;
    private String customerName;
    private String songCarRen;
    private String formerMileage;
    private String mobilePhone;
    private String createTime;
    private String customerID;
    private String shopID;
    private String bizTag;
    private String workerName;
    private String carModel;
    private String packageIsBatch;
    /**
     * vIN keeps this casing, so its getter is getvIN. In the same way, nLevelID's getter is
     * getnLevelID.
     */
    private String vIN;
    /**
     * 车型
     */
    private String carTypeID;
    /**
     * 下次保养时间
     */
    private String nextCareDate;
    private String compulsoryInsuranceCode;
    /**
     * 下次年审时间
     */
    private String nextAuditDate;
    /**
     * 下次回访时间
     */
    private String nextReturnDate;
    /**
     * 里程
     */
    private String milage;
    /**
     * 强制险到期时间
     */
    private String compulsoryInsuranceDate;
    /**
     * 会员等级
     */
    private String nLevelID;

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getPackageID() {
        return packageID;
    }

    public String getCarID() {
        return carID;
    }

    public String getCardID() {
        return cardID;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public String getId() {
        return id;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getPickName() {
        return pickName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getDemand() {
        return demand;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public String getFormerMileage() {
        return formerMileage;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getShopID() {
        return shopID;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getColor() {
        return color;
    }

    /**
     * color is declared among the getters but is still part of the parcel: it is written and read
     * last.
     */
    private String color;

    public String getnLevelID() {
        return nLevelID;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public String getMilage() {
        return milage;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getNextReturnDate() {
        return nextReturnDate;
    }

    public String getCompulsoryInsuranceCode() {
        return compulsoryInsuranceCode;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    /**
     * 下次保养里程
     */
    private String nextCareMilage;

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    /**
     * 保司信息——保险公司ID
     */
    private String insuranceCompanyID;
    /**
     * 保司信息——保险到期时间
     */
    private String insuranceExpireDate;
    /**
     * 商业险到期时间
     */
    private String commercialInsuranceDate;

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    /**
     * The only setter in the class, letting a caller change the sheet state after the object was
     * unparcelled or built. The next writeToParcel writes out the new value.
     */
    public void setSheetState(String sheetState) {
        this.sheetState = sheetState;
    }

    public String getPackageIsBatch() {
        return packageIsBatch;
    }

    public String getvIN() {
        return vIN;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because the parcel strings
     * carry no names and each read takes whatever string comes next. If a read is added, dropped
     * or moved without the same change in writeToParcel, every later field shifts. For example, an
     * extra read before sheetState would give sheetState the value of unionID, and the shift would
     * continue down to color. This is the only declared constructor, so the class has no
     * no-argument constructor.
     */
    protected OperateCheckDetailObject(Parcel in) {
        currentMileage = in.readString();
        sheetState = in.readString();
        unionID = in.readString();
        sheetCode = in.readString();
        estimatedDeliveryTime = in.readString();
        packageID = in.readString();
        carID = in.readString();
        cardID = in.readString();
        oilQuantity = in.readString();
        id = in.readString();
        brandLogo = in.readString();
        songCarRenPhone = in.readString();
        finishTime = in.readString();
        pickTime = in.readString();
        pickName = in.readString();
        cardCode = in.readString();
        billDate = in.readString();
        plateNumber = in.readString();
        demand = in.readString();
        customerName = in.readString();
        songCarRen = in.readString();
        formerMileage = in.readString();
        mobilePhone = in.readString();
        createTime = in.readString();
        customerID = in.readString();
        shopID = in.readString();
        bizTag = in.readString();
        workerName = in.readString();
        carModel = in.readString();
        packageIsBatch = in.readString();
        vIN = in.readString();
        carTypeID = in.readString();
        nextCareDate = in.readString();
        compulsoryInsuranceCode = in.readString();
        nextAuditDate = in.readString();
        nextReturnDate = in.readString();
        milage = in.readString();
        compulsoryInsuranceDate = in.readString();
        nLevelID = in.readString();
        // The order from here differs from the declaration order: insuranceExpireDate is read
        // before insuranceCompanyID. This matches writeToParcel, not the field list.
        nextCareMilage = in.readString();
        insuranceExpireDate = in.readString();
        insuranceCompanyID = in.readString();
        commercialInsuranceDate = in.readString();
        color = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<OperateCheckDetailObject> CREATOR = new Creator<OperateCheckDetailObject>() {
        @Override
        public OperateCheckDetailObject createFromParcel(Parcel in) {
            return new OperateCheckDetailObject(in);
        }

        @Override
        public OperateCheckDetailObject[] newArray(int size) {
            return new OperateCheckDetailObject[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String, so the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentMileage);
        dest.writeString(sheetState);
        dest.writeString(unionID);
        dest.writeString(sheetCode);
        dest.writeString(estimatedDeliveryTime);
        dest.writeString(packageID);
        dest.writeString(carID);
        dest.writeString(cardID);
        dest.writeString(oilQuantity);
        dest.writeString(id);
        dest.writeString(brandLogo);
        dest.writeString(songCarRenPhone);
        dest.writeString(finishTime);
        dest.writeString(pickTime);
        dest.writeString(pickName);
        dest.writeString(cardCode);
        dest.writeString(billDate);
        dest.writeString(plateNumber);
        dest.writeString(demand);
        dest.writeString(customerName);
        dest.writeString(songCarRen);
        dest.writeString(formerMileage);
        dest.writeString(mobilePhone);
        dest.writeString(createTime);
        dest.writeString(customerID);
        dest.writeString(shopID);
        dest.writeString(bizTag);
        dest.writeString(workerName);
        dest.writeString(carModel);
        dest.writeString(packageIsBatch);
        dest.writeString(vIN);
        dest.writeString(carTypeID);
        dest.writeString(nextCareDate);
        dest.writeString(compulsoryInsuranceCode);
        dest.writeString(nextAuditDate);
        dest.writeString(nextReturnDate);
        dest.writeString(milage);
        dest.writeString(compulsoryInsuranceDate);
        dest.writeString(nLevelID);
        dest.writeString(nextCareMilage);
        // Written before insuranceCompanyID, the reverse of the declaration order. The constructor
        // reads in this same order, so both methods must change together.
        dest.writeString(insuranceExpireDate);
        dest.writeString(insuranceCompanyID);
        dest.writeString(commercialInsuranceDate);
        dest.writeString(color);
    }
}
