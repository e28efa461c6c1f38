/*
 * Summarizes one purchase order for a list: a subset of the header fields on PurchaseDetailObject
 * plus the same kind of PurchaseGoodsObject line list. Every value is a read-only string apart
 * from that list.
 */
package com.evsavel.partshelper.bean.newbean;

import java.util.ArrayList;

public class PurchaseListObject {
    private String id;
    private String order_sn;
    private String return_count;
    private String buy_count;
    private String buy_org_id;
    private String buy_org_name;
    private String created_name;
    private String statusTxt;
    private String kind;
    private String created_at;
    private ArrayList<PurchaseGoodsObject> detail;

    public String getReturn_count() {
        return return_count;
    }

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getOrder_sn() {
        return order_sn;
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

    /**
     * Returns the stored list itself, so it is null when never filled and caller changes are
     * shared with this object.
     */
    public ArrayList<PurchaseGoodsObject> getDetail() {
        return detail;
    }
}
