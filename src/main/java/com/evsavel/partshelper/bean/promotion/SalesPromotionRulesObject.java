/*
 * Holds one price-discount rule of a promotion's detail and passes it between Android components
 * as a Parcelable. Every scalar value is kept as the raw String it was given, so callers parse the
 * discount, the counts and the 0/1 flags themselves. The parts list sits in a nested
 * SalesPromotionRulesItemObject, which is written into the same parcel. The Parcel constructor and
 * writeToParcel must keep the same field order for a rule to survive the round trip.
 */
package com.evsavel.partshelper.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：营销活动，详情-规则，
 * 规则格式，价格折扣，
 */

public class SalesPromotionRulesObject implements Parcelable{
    private String id;
    private String discount_rate;//折扣数值
    private String is_echelon;//是否阶梯式(0 否  1 是)
    private String is_same;// 是否为同一配件(0 否  1 是)
    private String give_num_one;//赠送数量（无阶梯）
    private String give_num_two;//赠送数量（1个满足时）
    private String number;//满足个数
    private SalesPromotionRulesItemObject partsIdArr;//配件,折扣时配件
    /**
     * Written to the parcel last, after the nested parts object.
     */
    private String newId;

    public void setId(String id) {
        this.id = id;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public void setIs_echelon(String is_echelon) {
        this.is_echelon = is_echelon;
    }

    public void setIs_same(String is_same) {
        this.is_same = is_same;
    }

    public void setGive_num_one(String give_num_one) {
        this.give_num_one = give_num_one;
    }

    public void setGive_num_two(String give_num_two) {
        this.give_num_two = give_num_two;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPartsIdArr(SalesPromotionRulesItemObject partsIdArr) {
        this.partsIdArr = partsIdArr;
    }

    public String getIs_same() {
        return is_same;
    }

    public String getGive_num_one() {
        return give_num_one;
    }

    public String getGive_num_two() {
        return give_num_two;
    }

    public String getIs_echelon() {
        return is_echelon;
    }

    public String getNumber() {
        return number;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public SalesPromotionRulesItemObject getPartsIdArr() {
        return partsIdArr;
    }

    public String getId() {
        return id;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getNewId() {
        return newId;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public SalesPromotionRulesObject() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them: seven strings, the nested
         * parts object, then newId. Adding or moving a field on only one side shifts every later
         * read onto the wrong value.
         */
        protected SalesPromotionRulesObject(Parcel in) {
            id = in.readString();
            discount_rate = in.readString();
            is_echelon = in.readString();
            is_same = in.readString();
            give_num_one = in.readString();
            give_num_two = in.readString();
            number = in.readString();
            // Passes the nested type's class loader so the parcel can rebuild that object; a null
            // partsIdArr that was written comes back as null.
            partsIdArr = in.readParcelable(SalesPromotionRulesItemObject.class.getClassLoader());
            newId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(discount_rate);
            dest.writeString(is_echelon);
            dest.writeString(is_same);
            dest.writeString(give_num_one);
            dest.writeString(give_num_two);
            dest.writeString(number);
            // The incoming flags are passed through unchanged, so the nested object is written
            // under the same context as this one.
            dest.writeParcelable(partsIdArr, flags);
            dest.writeString(newId);
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild the rule from a parcel or
         * to allocate arrays of it, so it must stay public, static and final.
         */
        public static final Creator<SalesPromotionRulesObject> CREATOR = new Creator<SalesPromotionRulesObject>() {
            @Override
            public SalesPromotionRulesObject createFromParcel(Parcel in) {
                return new SalesPromotionRulesObject(in);
            }

            @Override
            public SalesPromotionRulesObject[] newArray(int size) {
                return new SalesPromotionRulesObject[size];
            }
        };
    }
