package com.evsavel.partshelper.bean.promotion;

import java.util.ArrayList;

/**
 * One goods group of a sales promotion order.
 */
public class SalesPromotionDetailListObject {

    private ArrayList<SalesPromotionGoodObject> detail;
    private String name;

    public ArrayList<SalesPromotionGoodObject> getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }
}
