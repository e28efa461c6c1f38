/*
 * Describes one points item with id, name, name_cn, main picture, icon, integral, type, count,
 * creation time, exchange restrictions and dms_name, all as strings. PointMallHomeObject uses the
 * same type for its goods lists and its category list, and PointConvertObject and
 * PointRecordObject page it. It implements Serializable without a serialVersionUID, so changing
 * its fields changes the computed UID.
 */
package com.evsavel.partshelper.bean.points;

import java.io.Serializable;

public class PointGoodsObject implements Serializable {

    public void setExchange_restrictions(String exchange_restrictions) {
        this.exchange_restrictions = exchange_restrictions;
    }

    public String getExchange_restrictions() {
        return exchange_restrictions;
    }

    private String exchange_restrictions;

    /**
     * dms_name has no setter, so unlike every other field it cannot be assigned through this
     * class's methods.
     */
    public String getDms_name() {
        return dms_name;
    }

    private String dms_name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getType() {
        return this.type;
    }

    public String getCount() {
        return this.count;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName_cn() {
        return this.name_cn;
    }

    private String id;
    private String name;
    private String main_pic;
    private String integral;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getMain_pic() {
        return this.main_pic;
    }

    public String getIntegral() {
        return this.integral;
    }

    private String icon;
    private String name_cn;
    private String type;
    private String count;
    private String created_at;
}
