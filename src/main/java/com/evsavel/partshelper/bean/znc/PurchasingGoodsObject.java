/*
 * Carries one goods line between screens through an Android Parcel. writeToParcel writes all
 * nineteen fields one after another, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two sequences must stay in step, because adding, removing or
 * reordering a field on one side only shifts every later value into the wrong field. The public
 * no-argument constructor leaves every field null, or false for check, so lines can be built in
 * code.
 */
package com.evsavel.partshelper.bean.znc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods line of a purchase application (suggested, chosen or added goods). It is Parcelable
 * because the chosen goods are handed back to the application screen as a parcelable list.
 */
public class PurchasingGoodsObject implements Parcelable {

    private String adviceQty;
    private String brand;
    private String brand_name;
    /**
     * This is the only non-string field; it is a primitive boolean, so it is false by default and
     * is parcelled as a byte.
     */
    private boolean check;
    private String code;
    private String dbGoodsId;
    private String dmsQty;
    private String factoryNumber;
    private String factory_code;
    private String goodsId;
    private String goodsName;
    private String id;
    private String img;
    private String name_cn;
    private String price;
    private String qty;
    private String spec;
    private String unit;
    private String unit_name;

    public PurchasingGoodsObject() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PurchasingGoodsObject(Parcel in) {
        // The order here matches writeToParcel field by field. For example, the fourth read is the
        // byte for check, so inserting a string before it on only one side would misalign every
        // later read.
        this.adviceQty = in.readString();
        this.brand = in.readString();
        this.brand_name = in.readString();
        // Any non-zero byte reads as true, which holds as long as writeToParcel's byte stays in
        // this position.
        this.check = in.readByte() != 0;
        this.code = in.readString();
        this.dbGoodsId = in.readString();
        this.dmsQty = in.readString();
        this.factoryNumber = in.readString();
        this.factory_code = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.id = in.readString();
        this.img = in.readString();
        this.name_cn = in.readString();
        this.price = in.readString();
        this.qty = in.readString();
        this.spec = in.readString();
        this.unit = in.readString();
        this.unit_name = in.readString();
    }

    public String getAdviceQty() {
        return adviceQty;
    }

    public void setAdviceQty(String adviceQty) {
        this.adviceQty = adviceQty;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDbGoodsId() {
        return dbGoodsId;
    }

    public void setDbGoodsId(String dbGoodsId) {
        this.dbGoodsId = dbGoodsId;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public void setFactoryNumber(String factoryNumber) {
        this.factoryNumber = factoryNumber;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_name() {
        return unit_name;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no special objects such as file descriptors, which
        // holds because only strings and a byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor. readString returns null
        // where writeString was given null, so null fields survive the round trip.
        dest.writeString(this.adviceQty);
        dest.writeString(this.brand);
        dest.writeString(this.brand_name);
        // The boolean goes as one byte, 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.dbGoodsId);
        dest.writeString(this.dmsQty);
        dest.writeString(this.factoryNumber);
        dest.writeString(this.factory_code);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.name_cn);
        dest.writeString(this.price);
        dest.writeString(this.qty);
        dest.writeString(this.spec);
        dest.writeString(this.unit);
        dest.writeString(this.unit_name);
    }

    /**
     * The Parcel framework uses this creator to rebuild objects, including each element of a
     * parcelable list, which is why it must be public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<PurchasingGoodsObject> CREATOR = new Parcelable.Creator<PurchasingGoodsObject>() {
        @Override
        public PurchasingGoodsObject createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so all field reading lives in one place.
            return new PurchasingGoodsObject(source);
        }

        @Override
        public PurchasingGoodsObject[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new PurchasingGoodsObject[size];
        }
    };
}
