/*
 * Represents one purchased part line: ids, image text, brand, unit, codes, name, return, buy and
 * plain counts, price and location, all kept as strings. Only location and count have setters, so
 * those are the two values a caller can overwrite once the object exists; every other field is
 * read-only.
 */
package com.evsavel.partshelper.bean.newbean;

import com.evsavel.partshelper.utils.StringUtils;

public class PurchaseGoodsObject {
    private String id;
    private String imgs;
    private String parts_id;
    private String parts_brand_name;
    private String parts_unit_name;
    private String parts_code;
    private String parts_factory_code;
    private String parts_name;
    private String return_count;
    private String buy_count;
    private String buy_price;
    private String count;
    private String location;

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public String getParts_id() {
        return parts_id;
    }

    public String getId() {
        return id;
    }

    /**
     * Passes count through StringUtils.getNullOrStringNum instead of returning the raw field, so a
     * value stored with setCount may come back in the form that helper produces rather than
     * exactly as given.
     */
    public String getCount() {
        return StringUtils.getNullOrStringNum(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getImgs() {
        return imgs;
    }

    public String getParts_code() {
        return parts_code;
    }

    public String getParts_factory_code() {
        return parts_factory_code;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getParts_brand_name() {
        return parts_brand_name;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getParts_unit_name() {
        return parts_unit_name;
    }
}
