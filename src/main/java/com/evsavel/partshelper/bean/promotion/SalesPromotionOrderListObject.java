/*
 * Describes one entry in a promotion order list: order numbers, status codes and their display
 * texts, amounts, counts and creation times, all as strings. Two nested lists hang off it: detail
 * holds SalesPromotionOrderListItemObject lines and parts_info holds OrderDetailGoodsObject parts.
 * status is the only field with a setter, so it is the one value the class lets callers change
 * once it has been filled.
 */
package com.evsavel.partshelper.bean.promotion;

import java.util.ArrayList;

public class SalesPromotionOrderListObject {
    private String id;
    private String promotion_order_sn;
    private String order_sn;
    private String parts_promotion_id;
    private String order_status;//订单状态
    private String status;
    private String statusTxt;
    private String order_statusTxt;
    private String warehouse_name;
    private String code;
    private String kind;
    private String total_amount_original;
    private String total_amount;
    private String oneTxt;
    private String twoTxt;
    private String title;
    /**
     * created_at and created_atTime are stored and returned independently, and nothing here keeps
     * them consistent.
     */
    private String created_at;
    private String created_atTime;
    private String sales_count_total;
    private ArrayList<SalesPromotionOrderListItemObject> detail;
    private ArrayList<OrderDetailGoodsObject> parts_info;//下单配件
    private String buy_count;//下单商品数量
    private String emergency_status_txt;//紧急程度


    public String getEmergency_status_txt() {
        return emergency_status_txt;
    }

    public ArrayList<OrderDetailGoodsObject> getParts_info() {
        // Returns the field as stored, possibly null, unlike getDetail.
        return parts_info;
    }

    public String getCreated_atTime() {
        return created_atTime;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public String getParts_promotion_id() {
        return parts_promotion_id;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getId() {
        return id;
    }

    public String getPromotion_order_sn() {
        return promotion_order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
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

    public String getCreated_at() {
        return created_at;
    }

    public String getTitle() {
        return title;
    }

    public String getOneTxt() {
        return oneTxt;
    }

    public String getTwoTxt() {
        return twoTxt;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_statusTxt() {
        return order_statusTxt;
    }

    /**
     * Replaces only status, so statusTxt and order_statusTxt keep their earlier values.
     */
    public void setStatus(String s)
    {
        status = s;
    }

    public SalesPromotionOrderListObject(){

    }
    public ArrayList<SalesPromotionOrderListItemObject> getDetail() {
        // While detail is null, each call returns a new empty list. Iteration then needs no null
        // check, but additions to that list are lost.
        return detail == null ? new ArrayList<SalesPromotionOrderListItemObject>() : detail;
    }

}
