/*
 * Holds one tiered promotion rule: an id, the is_same flag as a String, and a nested object with
 * the three part lists for the tiers. The fields are public and also have setters, so callers can
 * use either one. The nested lists are stored as given and are not copied or checked here.
 */
package com.evsavel.partshelper.bean.promotion;

import java.util.ArrayList;

/**
 * description：营销活动，详情-规则，
 * 规则，阶梯式格式，指选择配件，再设置满足及赠送，
 * 1use，2use，3use
 */

public class SalesPromotionRulesSubObject {
    public String id;
    public String is_same;// 是否需要同时满足(0  否  1 是)
    public SalesPRomotionRulestSubItemObject partsIdArr;//配件,阶梯式
    public void setPartsIdArr(SalesPRomotionRulestSubItemObject partsIdArr) {
        this.partsIdArr = partsIdArr;
    }


    public String getId() {
        return id;
    }

    public String getIs_same() {
        return is_same;
    }

    public SalesPRomotionRulestSubItemObject getPartsIdArr() {
        return partsIdArr;
    }

    /**
     * Groups the tiered part lists: the parts that make a tier count, the gift for one match, and
     * the gift for two or more matches. Each list is stored by reference and may be null until it
     * is set.
     */
    public static class SalesPRomotionRulestSubItemObject {
        public  ArrayList<SalesPromotionGoodObject> select_one_way;//满足前的配件
        public  ArrayList<SalesPromotionGoodObject> select_two_way;//满足1个时赠送
        public  ArrayList<SalesPromotionGoodObject> select_three_way;//满足2个及以上时赠送

        public void setSelect_one_way(ArrayList<SalesPromotionGoodObject> select_one_way) {
            this.select_one_way = select_one_way;
        }

        public void setSelect_two_way(ArrayList<SalesPromotionGoodObject> select_two_way) {
            this.select_two_way = select_two_way;
        }

        public void setSelect_three_way(ArrayList<SalesPromotionGoodObject> select_three_way) {
            this.select_three_way = select_three_way;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_same(String is_same) {
        this.is_same = is_same;
    }


}
