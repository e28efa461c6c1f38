/*
 * Holds one parts-mall order's header data and its part lines as plain mutable fields, each
 * reached through a getter and, for most, a setter. The outer class carries the order-level values
 * (status, times, amounts, counts, supplier and consignee contact data) and a list of
 * PartslistBean entries, one per part line. No method computes or checks anything: each value is
 * stored and returned exactly as passed. Callers therefore do all parsing, such as turning the
 * string amounts and times into numbers or dates, and keep related fields consistent themselves.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 订单详情
 */

public class PartsMallOrderDetailsBean {
    /**
     * Kept separately from statusTxt, and the class never derives one from the other, so a caller
     * that changes one must update the other itself.
     */
    private String status;
    private String order_sn;
    private String id;
    /**
     * Stored independently of count, and neither is computed from partslist, so the two can
     * disagree if they are set from different sources.
     */
    private String final_count;
    private String supplier_name;
    private String supplier_mobile;
    private String consignee_address;
    private String kind;
    private String count;
    private String shop_org_id;
    /**
     * Like the other time fields, this is raw text with no format enforced here, so code that
     * parses it must cope with null or unexpected text.
     */
    private String sign_time;
    private String pay_time;
    private String pull_time;
    /**
     * Amounts are strings, not numbers, so no rounding happens in this class; any arithmetic needs
     * explicit parsing, and a null or non-numeric value fails at that point, not here.
     */
    private String total_amount;
    private String consignee_mobile;
    /**
     * final_kind, kind, final_total_amount and total_amount are each stored as given, and none is
     * recalculated when another changes.
     */
    private String final_kind;
    private String supplier_contact_name;
    /**
     * Null until setPartslist is called, so loops over getPartslist() need a null check.
     */
    private List<PartslistBean> partslist;
    private String statusTxt;
    private String consignee_name;
    private String final_total_amount;
    private String created_at;
    private String remark;
    private String shop_user_id;
    private String shop_user_name;
    /**
     * This is the only int on the order, so if it is never set it reads 0 rather than null like
     * the string fields.
     */
    private int order_type;
    /**
     * Has a getter but no setter, so it stays null unless a value is assigned from outside this
     * class's methods, for example by reflection.
     */
    private String return_type;
    
    /**
     * Defaults to false. Because the accessors are isExist() and setExist(), bean-style
     * introspection sees this as a property named "exist".
     */
    private boolean isExist;

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public String getReturn_type() {
        return return_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getFinal_total_amount() {
        return final_total_amount;
    }

    public void setFinal_total_amount(String final_total_amount) {
        this.final_total_amount = final_total_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public String getShop_user_name() {
        return shop_user_name;
    }

    public void setShop_user_name(String shop_user_name) {
        this.shop_user_name = shop_user_name;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFinal_count() {
        return final_count;
    }

    public void setFinal_count(String final_count) {
        this.final_count = final_count;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getSupplier_mobile() {
        return supplier_mobile;
    }

    public void setSupplier_mobile(String supplier_mobile) {
        this.supplier_mobile = supplier_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getShop_org_id() {
        return shop_org_id;
    }

    public void setShop_org_id(String shop_org_id) {
        this.shop_org_id = shop_org_id;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPull_time() {
        return pull_time;
    }

    public void setPull_time(String pull_time) {
        this.pull_time = pull_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getFinal_kind() {
        return final_kind;
    }

    public void setFinal_kind(String final_kind) {
        this.final_kind = final_kind;
    }

    public String getSupplier_contact_name() {
        return supplier_contact_name;
    }

    public void setSupplier_contact_name(String supplier_contact_name) {
        this.supplier_contact_name = supplier_contact_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this order's part lines.
     */
    public List<PartslistBean> getPartslist() {
        return partslist;
    }

    /**
     * Keeps the given reference without copying it, so later changes to the caller's list show up
     * in this bean, and passing null clears the parts.
     */
    public void setPartslist(List<PartslistBean> partslist) {
        this.partslist = partslist;
    }

    /**
     * One part line of the order. It is static, so it can be created without an outer instance.
     * All fields are strings with getters and setters. The price and count fields sit side by side
     * (sales_price_sum and final_price_sum, sales_count, arrival_count and final_count), and none
     * is computed from another here.
     */
    public static class PartslistBean {
        private String parts_code;
        private String sales_count;
        private String parts_factory_code;
        private String id;
        private String sales_price_sum;
        private String final_price_sum;
        private String sales_price;
        private String arrival_count;
        private String parts_brand_name;
        /**
         * Stored as given; the class neither checks nor builds this value.
         */
        private String picurl;
        private String parts_unit_name;
        private String parts_category_name;
        private String parts_name;
        /**
         * Has the same name as the outer order's final_count but is a separate field, so setting
         * one never changes the other.
         */
        private String final_count;

        public String getFinal_price_sum() {
            return final_price_sum;
        }

        public void setFinal_price_sum(String final_price_sum) {
            this.final_price_sum = final_price_sum;
        }

        public String getParts_code() {
            return parts_code;
        }

        public void setParts_code(String parts_code) {
            this.parts_code = parts_code;
        }

        public String getSales_price_sum() {
            return sales_price_sum;
        }

        public void setSales_price_sum(String sales_price_sum) {
            this.sales_price_sum = sales_price_sum;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public void setParts_brand_name(String parts_brand_name) {
            this.parts_brand_name = parts_brand_name;
        }

        public String getSales_count() {
            return sales_count;
        }

        public void setSales_count(String sales_count) {
            this.sales_count = sales_count;
        }

        public String getParts_category_name() {
            return parts_category_name;
        }

        public void setParts_category_name(String parts_category_name) {
            this.parts_category_name = parts_category_name;
        }

        public String getArrival_count() {
            return arrival_count;
        }

        public void setArrival_count(String arrival_count) {
            this.arrival_count = arrival_count;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getParts_unit_name() {
            return parts_unit_name;
        }

        public void setParts_unit_name(String parts_unit_name) {
            this.parts_unit_name = parts_unit_name;
        }

        public String getParts_factory_code() {
            return parts_factory_code;
        }

        public void setParts_factory_code(String parts_factory_code) {
            this.parts_factory_code = parts_factory_code;
        }

        public String getSales_price() {
            return sales_price;
        }

        public void setSales_price(String sales_price) {
            this.sales_price = sales_price;
        }

        public String getParts_name() {
            return parts_name;
        }

        public void setParts_name(String parts_name) {
            this.parts_name = parts_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFinal_count() {
            return final_count;
        }

        public void setFinal_count(String final_count) {
            this.final_count = final_count;
        }
    }
}
