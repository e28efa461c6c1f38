/*
 * Holds one purchase order's header values as read-only strings, with its line items kept as a
 * list of PurchaseGoodsObject under detail. No setter exists, so code in this document never
 * assigns a field after construction. Counts and amounts stay as text that callers must parse.
 * Only getTotal_amount changes what it returns; every other getter hands back its field exactly as
 * stored.
 */
package com.evsavel.partshelper.bean.newbean;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class PurchaseDetailObject {
    private String id;
    private String order_sn;
    private String supply_org_name;
    private String return_count;
    private String total_amount;
    private String buy_count;
    private String buy_org_id;
    private String buy_org_name;
    private String created_name;
    private String statusTxt;
    private String kind;
    /**
     * Line items for this order. getDetail returns this same list and not a copy, so a caller's
     * edits change this object, and an unfilled list comes back as null.
     */
    private ArrayList<PurchaseGoodsObject> detail;
    private String created_at;
    private String check_name;
    private String check_time;
    private String supply_mobile;

    public String getCheck_name() {
        return check_name;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getSupply_mobile() {
        return supply_mobile;
    }

    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSupply_org_name() {
        return supply_org_name;
    }

    /**
     * Returns "0" when StringUtils.isEmpty reports the amount empty, so callers get a string they
     * can show or parse; a missing total reads "0", while "12.50" is returned unchanged.
     */
    public String getTotal_amount() {
        if (StringUtils.isEmpty(total_amount))
            return "0";
        return total_amount;
    }

    public String getBuy_org_id() {
        return buy_org_id;
    }

    public String getBuy_org_name() {
        return buy_org_name;
    }

    public String getCreated_name() {
        return created_name;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getKind() {
        return kind;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public ArrayList<PurchaseGoodsObject> getDetail() {
        return detail;
    }

    public String getCreated_at() {
        return created_at;
    }
}
