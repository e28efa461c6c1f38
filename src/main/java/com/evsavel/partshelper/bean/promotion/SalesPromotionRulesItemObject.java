/*
 * Holds three pairs of lists, each made of an offered list and a selected list. one_way uses
 * SalesPromotionGiftObject, while two_way and three_way use SalesPromotionGoodObject. The three
 * select getters return a new empty list when their field is null, whereas getOne_way, getTwo_way
 * and getThree_way return the field as is, possibly null. Parcelling writes the six lists pair by
 * pair, each offered list followed by its selection. The Parcel constructor reads them back in
 * that order, using the matching CREATOR for each element type.
 */
package com.evsavel.partshelper.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SalesPromotionRulesItemObject implements Parcelable {
    private ArrayList<SalesPromotionGiftObject> one_way;
    private ArrayList<SalesPromotionGoodObject> two_way;
    private ArrayList<SalesPromotionGoodObject> three_way;

    /**
     * The selected lists are separate objects from the offered ones, and nothing in the class ties
     * a selected item to its offered list.
     */
    private ArrayList<SalesPromotionGiftObject> select_one_way;
    private ArrayList<SalesPromotionGoodObject> select_two_way;
    private ArrayList<SalesPromotionGoodObject> select_three_way;

    public ArrayList<SalesPromotionGiftObject> getSelect_one_way() {
        // A null field yields a fresh empty list on every call, so items added to the returned
        // list are lost. setSelect_one_way is the way to store a list.
        return select_one_way == null ? new ArrayList<SalesPromotionGiftObject>() : select_one_way;
    }

    public ArrayList<SalesPromotionGiftObject> getOne_way() {
        // Returns the stored list itself, which may be null.
        return one_way;
    }

    public ArrayList<SalesPromotionGoodObject> getTwo_way() {
        return two_way;
    }

    public void setOne_way(ArrayList<SalesPromotionGiftObject> one_way) {
        this.one_way = one_way;
    }

    public void setTwo_way(ArrayList<SalesPromotionGoodObject> two_way) {
        this.two_way = two_way;
    }

    public ArrayList<SalesPromotionGoodObject> getSelect_two_way() {
        return select_two_way == null ? new ArrayList<SalesPromotionGoodObject>() : select_two_way;
    }

    public void setSelect_two_way(ArrayList<SalesPromotionGoodObject> select_two_way) {
        this.select_two_way = select_two_way;
    }

    public void setSelect_one_way(ArrayList<SalesPromotionGiftObject> select_one_way) {
        this.select_one_way = select_one_way;
    }

    public ArrayList<SalesPromotionGoodObject> getThree_way() {
        return three_way;
    }

    public void setThree_way(ArrayList<SalesPromotionGoodObject> three_way) {
        this.three_way = three_way;
    }

    public ArrayList<SalesPromotionGoodObject> getSelect_three_way() {
        // Follows the same null-to-empty rule as the other two select getters.
        return select_three_way == null ? new ArrayList<SalesPromotionGoodObject>() : select_three_way;
    }

    public void setSelect_three_way(ArrayList<SalesPromotionGoodObject> select_three_way) {
        this.select_three_way = select_three_way;
    }

    public SalesPromotionRulesItemObject(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order pairs each list with its selection rather than following field
        // declaration order, and the Parcel constructor must follow this sequence exactly.
        dest.writeTypedList(this.one_way);
        // A null selection is written as a null marker. After the round trip the field is still
        // null, and the select getter again substitutes an empty list.
        dest.writeTypedList(this.select_one_way);
        dest.writeTypedList(this.two_way);
        dest.writeTypedList(this.select_two_way);
        dest.writeTypedList(this.three_way);
        dest.writeTypedList(this.select_three_way);
    }

    protected SalesPromotionRulesItemObject(Parcel in) {
        // one_way and select_one_way are rebuilt with SalesPromotionGiftObject.CREATOR and the
        // other four with SalesPromotionGoodObject.CREATOR. Using the wrong creator would read the
        // elements with the wrong field layout.
        this.one_way = in.createTypedArrayList(SalesPromotionGiftObject.CREATOR);
        this.select_one_way = in.createTypedArrayList(SalesPromotionGiftObject.CREATOR);
        this.two_way = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
        this.select_two_way = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
        this.three_way = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
        this.select_three_way = in.createTypedArrayList(SalesPromotionGoodObject.CREATOR);
    }

    public static final Creator<SalesPromotionRulesItemObject> CREATOR = new Creator<SalesPromotionRulesItemObject>() {
        @Override
        public SalesPromotionRulesItemObject createFromParcel(Parcel source) {
            return new SalesPromotionRulesItemObject(source);
        }

        @Override
        public SalesPromotionRulesItemObject[] newArray(int size) {
            return new SalesPromotionRulesItemObject[size];
        }
    };
}
