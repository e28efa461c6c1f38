/*
 * Describes one service item with its category, cloud and business-tag references, pricing fields
 * and an optional list of per-car-type prices, all exposed read-only through getters. Several
 * values exist under two spellings of the same name, and each getter reads one specific spelling,
 * so callers must pick the getter that matches the field they expect to be filled.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectManageDetailObject implements Serializable {
    private boolean isUnifiedPricing;
    private String CategoryID;
    private String CloudCode;
    private boolean IsWashDefault;
    private String CloudName;
    private String SortID;
    private boolean isSky;
    private String CloudID;
    private String BizTagID;
    private String bizTag;
    private String name;
    private String code;
    /**
     * Both id and ID exist: getId returns this lowercase one and getID returns the uppercase one,
     * and either can be null on its own.
     */
    private String id;
    /**
     * getComment reads this capitalized field; the lowercase comment field below is not returned
     * by any method here.
     */
    private String Comment;
    private String ItemCode;
    private String UnitPrice;
    private String WorkHours;
    private String TotalPrice;
    private String ItemName;
    private String ID;
    /**
     * Per-car-type price entries; ProjectPriceObject is also Serializable, so the list can be
     * serialized along with this object.
     */
    private ArrayList<ProjectPriceObject> price;
    private String categoryName;

    /**
     * getCategorysName and getCategoryName read separate fields, so one can be null while the
     * other holds a value.
     */
    public String getCategorysName() {
        return categorysName;
    }

    private String categorysName;

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<ProjectPriceObject> getPrice() {
        return price;
    }

    private String comment;

    public String getCategoryID() {
        return CategoryID;
    }

    public String getCloudCode() {
        return CloudCode;
    }

    public boolean isWashDefault() {
        return IsWashDefault;
    }

    public String getCloudName() {
        return CloudName;
    }

    public boolean isUnifiedPricing() {
        return isUnifiedPricing;
    }

    public String getSortID() {
        return SortID;
    }

    public boolean isSky() {
        return isSky;
    }

    public String getCloudID() {
        return CloudID;
    }

    public String getBizTagID() {
        return BizTagID;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return Comment;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getID() {
        return ID;
    }
}
