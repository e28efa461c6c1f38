/*
 * Groups promotion parts under one id and name, keeping three lists of SalesPromotionGoodObject
 * and two integer counters, and parcels the whole tree. writeToParcel writes three strings, three
 * typed lists and two ints. The Parcel constructor reads them back in that same order and rebuilds
 * each list element through SalesPromotionGoodObject.CREATOR. Lists are stored and returned by
 * reference, so a caller that edits a list obtained from a getter edits the group's state.
 */
package com.evsavel.partshelper.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * des:限时促销 配件分组
 */

public class SalesPromotionGoodsGroupObject implements Parcelable{
    private String id;
    private String name;
    private String parts_count;
    /**
     * partsList has a getter but no setter, and the Parcel constructor is the only code in this
     * class that assigns it.
     */
    private ArrayList<SalesPromotionGoodObject> partsList;
    private ArrayList<SalesPromotionGoodObject> selectPartsList;
    private ArrayList<SalesPromotionGoodObject> selectGiftPartsList;

    /**
     * multiple and remainder are plain ints that default to 0. The class never derives them from
     * parts_count or the lists; they change only through their setters or the parcel.
     */
    private int multiple;
    private int remainder;

    public SalesPromotionGoodsGroupObject(){

    }

    public void setParts_count(String s)
    {
        parts_count = s;
    }

    public void setName(String s)
    {
        name = s;
    }
    public void setId(String s)
    {
        id = s;
    }
    public ArrayList<SalesPromotionGoodObject> getSelectGiftPartsList() {
        return selectGiftPartsList;
    }

    public void setSelectGiftPartsList(ArrayList<SalesPromotionGoodObject> selectGiftPartsList) {
        this.selectGiftPartsList = selectGiftPartsList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParts_count() {
        return parts_count;
    }

    public ArrayList<SalesPromotionGoodObject> getPartsList() {
        return partsList;
    }

    public ArrayList<SalesPromotionGoodObject> getSelectPartsList() {
        return selectPartsList;
    }

    public void setSelectPartsList(ArrayList<SalesPromotionGoodObject> selectPartsList) {
        this.selectPartsList = selectPartsList;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getRemainder() {
        return remainder;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.parts_count);
        // writeTypedList records a null list as a marker, so createTypedArrayList gives null back.
        // A null list therefore stays null after the round trip rather than becoming an empty one.
        dest.writeTypedList(this.partsList);
        dest.writeTypedList(this.selectPartsList);
        dest.writeTypedList(this.selectGiftPartsList);
        dest.writeInt(this.multiple);
        dest.writeInt(this.remainder);
    }

    /**
     * Must read in the order the writer used: three strings, three lists, then two ints. A
     * mismatch misreads every later value.
     */
    protected SalesPromotionGoodsGroupObject(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.parts_count = in.readString();
        // Each element is rebuilt through SalesPromotionGoodObject.CREATOR, so that class's own
        // field order governs the bytes inside each list.
        this.partsList = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
        this.selectPartsList = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
        this.selectGiftPartsList = in.createTypedArrayList((SalesPromotionGoodObject.CREATOR));
        this.multiple = in.readInt();
        this.remainder = in.readInt();
    }

    public static final Creator<SalesPromotionGoodsGroupObject> CREATOR = new Creator<SalesPromotionGoodsGroupObject>() {
        @Override
        public SalesPromotionGoodsGroupObject createFromParcel(Parcel source) {
            return new SalesPromotionGoodsGroupObject(source);
        }

        @Override
        public SalesPromotionGoodsGroupObject[] newArray(int size) {
            return new SalesPromotionGoodsGroupObject[size];
        }
    };
}
