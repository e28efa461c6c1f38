/*
 * Groups one group object, a list of goods and a list of already selected goods. It implements
 * Parcelable so the bundle can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle groupInfo, giftList and selectGiftList in the same order, or values are
 * read into the wrong fields.
 */
package com.evsavel.partshelper.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SalesPromotionGiftObject
        implements Parcelable {
    private SalesPromotionGoodsGroupObject groupInfo;     //赠品组信息
    private ArrayList<SalesPromotionGoodObject> giftList;         //赠品列表
    private ArrayList<SalesPromotionGoodObject> selectGiftList;         //已选赠品列表

    public SalesPromotionGiftObject() {
    }

    protected SalesPromotionGiftObject(Parcel in) {
        this.groupInfo = in.readParcelable(SalesPromotionGoodsGroupObject.class.getClassLoader());
        this.giftList = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
        this.selectGiftList = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
    }

    /**
     * When nothing is stored this returns a new empty list each time, so items added to that
     * result are lost. Keep selections by calling setSelectGiftList.
     */
    public ArrayList<SalesPromotionGoodObject> getSelectGiftList() {
        return selectGiftList == null ? new ArrayList<SalesPromotionGoodObject>() : selectGiftList;
    }

    public void setSelectGiftList(ArrayList<SalesPromotionGoodObject> selectGiftList) {
        this.selectGiftList = selectGiftList;
    }

    public SalesPromotionGoodsGroupObject getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(SalesPromotionGoodsGroupObject groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ArrayList<SalesPromotionGoodObject> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<SalesPromotionGoodObject> giftList) {
        this.giftList = giftList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeParcelable(this.groupInfo, flags);
        dest.writeTypedList(this.giftList);
        dest.writeTypedList(this.selectGiftList);
    }

    /**
     * Android rebuilds instances from a Parcel through this static field.
     */
    public static final Parcelable.Creator<SalesPromotionGiftObject> CREATOR = new Parcelable.Creator<SalesPromotionGiftObject>() {
        @Override
        public SalesPromotionGiftObject createFromParcel(Parcel source) {
            return new SalesPromotionGiftObject(source);
        }

        @Override
        public SalesPromotionGiftObject[] newArray(int size) {
            return new SalesPromotionGiftObject[size];
        }
    };
}
