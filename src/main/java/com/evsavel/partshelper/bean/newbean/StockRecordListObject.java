/*
 * Carries one stock record header with code, type, status, reviewer, user, shop and timing fields,
 * and its lines as StockRecordDetailObject entries under detail. Every field except detail is a
 * read-only string. status and statusTxt are stored side by side, and nothing here keeps them in
 * step. Counts such as kind_count, parts_count, profit_count and loss_count are text and need
 * parsing before any arithmetic.
 */
package com.evsavel.partshelper.bean.newbean;

import java.util.ArrayList;

public class StockRecordListObject {

    private String id;
    private String code;
    private String created_at;
    private String status;
    private String reviewer_id;
    private String reviewer;
    private String review_at;
    private String finish_at;
    private String kind_count;
    private String parts_count;
    private String profit_count;
    private String loss_count;
    private String user_id;
    private String user_name;
    private String statusTxt;
    private String shop_id;
    private String type;
    /**
     * final_count and final_kind are stored values; the class never computes them from detail or
     * from the other counts.
     */
    private String final_count;
    private String final_kind;
    private String order_sn;
    /**
     * getDetail returns this list itself, so null stays null and changes a caller makes are shared
     * with this object.
     */
    private ArrayList<StockRecordDetailObject> detail;

    public String getFinal_kind() {
        return final_kind;
    }

    public String getFinal_count() {
        return final_count;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public ArrayList<StockRecordDetailObject> getDetail() {
        return detail;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getReviewer_id() {
        return reviewer_id;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getReview_at() {
        return review_at;
    }

    public String getFinish_at() {
        return finish_at;
    }

    public String getKind_count() {
        return kind_count;
    }

    public String getParts_count() {
        return parts_count;
    }

    public String getProfit_count() {
        return profit_count;
    }

    public String getLoss_count() {
        return loss_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatusTxt() {
        return statusTxt;
    }
}
