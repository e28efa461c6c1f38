/*
 * Represents one part line inside an order list entry: id, name, count, gift flag, unit and brand,
 * all strings exposed through getters only.
 */
package com.evsavel.partshelper.bean.promotion;

/**
 * des:订单配件
 */

public class SalesPromotionOrderListItemObject {
    private String id;
    private String parts_name;
    private String sales_count;
    /**
     * The flag is a string, so callers compare its text rather than test a boolean.
     */
    private String is_gift;//是否是赠品
    private String parts_unit_name;
    private String parts_brand_name;

    public String getId() {
        return id;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getSales_count() {
        return sales_count;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public String getParts_unit_name() {
        return parts_unit_name;
    }

    public String getParts_brand_name() {
        return parts_brand_name;
    }

    public SalesPromotionOrderListItemObject(){

    }
}
