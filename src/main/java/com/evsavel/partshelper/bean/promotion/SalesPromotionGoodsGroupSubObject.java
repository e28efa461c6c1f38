/*
 * Holds an id, a parts_count and two selected-part lists, a subset of the fields of
 * SalesPromotionGoodsGroupObject, and is not Parcelable. Fields are public and can be set directly
 * or through the setters. The setters store the given lists by reference without copying them.
 */
package com.evsavel.partshelper.bean.promotion;

import java.util.ArrayList;

public class SalesPromotionGoodsGroupSubObject {
    public String id;
    public String parts_count;
    public ArrayList<SalesPromotionGoodObject> selectPartsList;
    public ArrayList<SalesPromotionGoodObject> selectGiftPartsList;

    public SalesPromotionGoodsGroupSubObject(){

    }

    public void setSelectGiftPartsList(ArrayList<SalesPromotionGoodObject> selectGiftPartsList) {
        this.selectGiftPartsList = selectGiftPartsList;
    }

    public String getId() {
        return id;
    }

    public String getParts_count() {
        return parts_count;
    }

    public ArrayList<SalesPromotionGoodObject> getSelectPartsList() {
        return selectPartsList;
    }

    public void setSelectPartsList(ArrayList<SalesPromotionGoodObject> selectPartsList) {
        this.selectPartsList = selectPartsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParts_count(String parts_count) {
        this.parts_count = parts_count;
    }
}
