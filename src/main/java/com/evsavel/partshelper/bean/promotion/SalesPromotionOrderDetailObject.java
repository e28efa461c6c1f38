/*
 * Carries one promotion order's detail as strings plus two lists: detail lines of
 * SalesPromotionDetailListObject and gift parts of SalesPromotionGoodObject. Nothing in the class
 * assigns its fields. The no-arg constructor leaves them all null, and the getters return whatever
 * has been placed there. Display texts such as statusTxt, oneTxt and timeTxt are returned as
 * stored, with no formatting done here.
 */
package com.evsavel.partshelper.bean.promotion;

import java.util.ArrayList;

public class SalesPromotionOrderDetailObject {
    private String id;
    private String parts_promotion_id;
    private String order_id;
    private String order_sn;
    private String warehouse_name;
    private String code;
    private String kind;
    private String total_amount_original;
    private String total_amount;
    private String status;
    private String statusTxt;
    private String order_statusTxt;
    private String title;
    private String oneTxt;
    private String twoTxt;
    private String timeTxt;
    private String distanceTxt;
    private String remark;
    private String create_time;
    private String name;
    private String sales_count_total;
    private String org_name;
    private String org_mobile;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;
    private String shop_user_name;
    private String promotion_order_sn;
    private String pay_time;
    /**
     * detaillist and giftlist differ in null handling: the gift getter replaces null with an empty
     * list, but the detail getter does not.
     */
    private ArrayList<SalesPromotionDetailListObject> detaillist;
    private ArrayList<SalesPromotionGoodObject> giftlist;


    public String getPay_time() {
        return pay_time;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getShop_user_name() {
        return shop_user_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getOrg_mobile() {
        return org_mobile;
    }

    public String getParts_promotion_id() {
        return parts_promotion_id;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_statusTxt() {
        return order_statusTxt;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getKind() {
        return kind;
    }

    public String getSales_count_total() {
        return sales_count_total;
    }

    public String getTotal_amount_original() {
        return total_amount_original;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPromotion_order_sn() {
        return promotion_order_sn;
    }

    public String getOneTxt() {
        return oneTxt;
    }

    public String getTwoTxt() {
        return twoTxt;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public String getDistanceTxt() {
        return distanceTxt;
    }

    /**
     * Leaves every field null, so every getter except getGiftlist returns null until the fields
     * are filled.
     */
    public SalesPromotionOrderDetailObject(){

    }

    public ArrayList<SalesPromotionGoodObject> getGiftlist() {
        // While giftlist is null, each call returns a fresh empty list. Callers can iterate
        // without a null check, but items added to that list are not stored back into the object.
        return giftlist == null ? new ArrayList<SalesPromotionGoodObject>() : giftlist;
    }

    public ArrayList<SalesPromotionDetailListObject> getDetaillist() {
        // May return null, so callers must check before iterating, unlike with getGiftlist.
        return detaillist;
    }
}
