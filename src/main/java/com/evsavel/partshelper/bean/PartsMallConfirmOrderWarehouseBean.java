/*
 * Holds one order summary (ids, creation time, buyer, counts, total, status code and status text)
 * plus a list of PartslistBean line items. Every value, counts and amounts included, is a String,
 * so callers must parse before doing arithmetic or comparison. status and statusTxt are set
 * separately, and neither is derived from the other.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class PartsMallConfirmOrderWarehouseBean {
    private String id;
    private String order_sn;
    private String created_at;
    private String buy_name;
    private String buy_count;
    private String kind;
    /**
     * Stored as given and not computed from the line items. With lines of "10.00" × "2" and "5.00"
     * × "1", total_amount still holds whatever was set, not 25.00.
     */
    private String total_amount;
    private String status;
    private String statusTxt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getBuy_name() {
        return buy_name;
    }

    public void setBuy_name(String buy_name) {
        this.buy_name = buy_name;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    /**
     * Returns the list itself, or null when unset, never an empty list. Changes made through the
     * returned list change this order's items.
     */
    public List<PartslistBean> getPartslist() {
        return partslist;
    }

    public void setPartslist(List<PartslistBean> partslist) {
        this.partslist = partslist;
    }
    /**
     * Declared after the accessors that use it; Java allows this and the order has no effect.
     */
    private List<PartslistBean> partslist;
    /**
     * One order line: brand, part name and codes, unit, sold count and price, and a location
     * string, all kept as text.
     */
    public static class PartslistBean {
        private String brand_name;
        private String parts_name;
        private String sales_price;
        private String parts_code;
        private String parts_factory_code;
        /**
         * sales_count and sales_price are text, so a line total needs both parsed by the caller.
         */
        private String sales_count;
        private String parts_unit_name;
        private String location;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getParts_name() {
            return parts_name;
        }

        public void setParts_name(String parts_name) {
            this.parts_name = parts_name;
        }

        public String getSales_price() {
            return sales_price;
        }

        public void setSales_price(String sales_price) {
            this.sales_price = sales_price;
        }

        public String getParts_code() {
            return parts_code;
        }

        public void setParts_code(String parts_code) {
            this.parts_code = parts_code;
        }

        public String getParts_factory_code() {
            return parts_factory_code;
        }

        public void setParts_factory_code(String parts_factory_code) {
            this.parts_factory_code = parts_factory_code;
        }

        public String getSales_count() {
            return sales_count;
        }

        public void setSales_count(String sales_count) {
            this.sales_count = sales_count;
        }

        public String getParts_unit_name() {
            return parts_unit_name;
        }

        public void setParts_unit_name(String parts_unit_name) {
            this.parts_unit_name = parts_unit_name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
