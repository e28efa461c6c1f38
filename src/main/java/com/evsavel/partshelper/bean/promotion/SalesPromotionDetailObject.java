/*
 * Holds read-only detail values: text for title, timing, rules and content, customer, consignee
 * and warehouse fields, limits, and two lists of rule and goods-group objects. Only getters are
 * declared, so every field reads null until it is filled from outside these methods. getIs_same is
 * the only getter that computes anything: it substitutes the default "2" for an empty value.
 */
package com.evsavel.partshelper.bean.promotion;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class SalesPromotionDetailObject {
    private String id;
    private String title;
    private String timeTxt;
    private String distanceTxt;
    private String rules_introductions;
    private String promotion_content;

    private String is_same;    //1.是  2.否（为空时按2处理）
    private String emergency_status; //紧急状态
    private String customer_gradeTxt;//用户等级名称
    private String customer_categoryTxt;//用户类型名称
    private String customer_channelTxt;//控制渠道名称

    private String consignee_name;//收货人名称
    private String consignee_mobile;//收货人电话
    private String consignee_address;//收货人地址
    private String warehouse_id;
    private String warehouse_name;
    private String remark;//备注

    /**
     * Returns "2" when StringUtils.isEmpty reports the field empty and the stored text otherwise,
     * so a stored "1" gives "1". Every other getter returns its raw field.
     */
    public String getIs_same() {
        return StringUtils.isEmpty(is_same) ? "2" : is_same;
    }

    public String getCustomer_gradeTxt() {
        return customer_gradeTxt;
    }

    public String getCustomer_categoryTxt() {
        return customer_categoryTxt;
    }

    public String getCustomer_channelTxt() {
        return customer_channelTxt;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getEmergency_status() {
        return emergency_status;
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

    public String getSend_warehouse_id() {
        return send_warehouse_id;
    }

    public String getSend_warehouse_name() {
        return send_warehouse_name;
    }

    public String getMaximum() {
        return maximum;
    }

    public String getIs_money() {
        return is_money;
    }

    /**
     * These four strings are declared after their getters. Callers must parse maximum and is_money
     * before using them as a number or a flag.
     */
    private String send_warehouse_id;
    private String send_warehouse_name;
    private String maximum;
    private String is_money;


    /**
     * Plain string with no format check here.
     */
    private String app_image;


    private String promotion_rules_one;
    private String promotion_rules_two;
    private String price_way;
    /**
     * Both lists are returned as the stored references, so a caller that modifies a returned list
     * changes this object. Either list may be null if it was never filled.
     */
    private ArrayList<SalesPromotionRulesObject> promotion_rules;
    private ArrayList<SalesPromotionGoodsGroupObject> promotion_parts_group;

    public ArrayList<SalesPromotionRulesObject> getPromotion_rules() {
        return promotion_rules;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public String getDistanceTxt() {
        return distanceTxt;
    }

    public String getRules_introductions() {
        return rules_introductions;
    }

    public String getPromotion_content() {
        return promotion_content;
    }

    public String getApp_image() {
        return app_image;
    }

    public String getPromotion_rules_one() {
        return promotion_rules_one;
    }

    public String getPromotion_rules_two() {
        return promotion_rules_two;
    }

    public String getPrice_way() {
        return price_way;
    }

    public ArrayList<SalesPromotionGoodsGroupObject> getPromotion_parts_group() {
        return promotion_parts_group;
    }
}
