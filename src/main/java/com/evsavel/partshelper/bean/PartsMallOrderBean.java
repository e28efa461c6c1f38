/*
 * Models one page of purchase orders: an int total and a list of ListBean orders, each carrying
 * its own partslist of PartslistBean line items. Amounts, counts and most codes are Strings
 * exactly as received, so any arithmetic or comparison needs parsing first. Nothing here checks
 * that a line's sums agree with its price and count. Every list field starts null, and each getter
 * returns the stored reference. total and order_type are ints and read 0 when missing, and isExist
 * is a boolean read and written through isExist and setExist.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 快消品采购订单返回结果
 */
public class PartsMallOrderBean {

    /**
     * total : 1
     */

    private int total;
    /**
     * Null until setList runs. total is stored separately, and nothing ties it to this list's
     * size.
     */
    private List<ListBean> list;

    /**
     * Reads 0 when no total was set.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order header: identifiers, supplier details, amounts, type, status and its line items.
     */
    public static class ListBean {
        /**
         * id : 889874
         * order_sn : 171207128432
         * created_at : 2017-10-26 18:02:16
         * total_amount : 15.65
         * count : 1
         * final_total_amount : 16.21
         * final_count : 1
         * order_type : 1 采购订单， 2 采购开单
         * final_kind : 1
         * kind :
         * is_shop : 1
         * status : 3
         * statusTxt : 已完成
         */
        private boolean isExist;
        /**
         * Kept as a String even though the sample value is numeric, so ids compare as text.
         */
        private String id;
        private String order_sn;
        private String supplier_name;
        private String created_at;
        /**
         * total_amount and final_total_amount are separate strings. In the sample they differ
         * (15.65 against 16.21), so neither can stand in for the other.
         */
        private String total_amount;
        /**
         * count and final_count are both Strings, and the sample gives 1 for each.
         */
        private String count;
        private String final_total_amount;
        private String final_count;
        /**
         * An int, so a missing value reads as 0, which matches neither documented type 1 nor 2.
         * Callers branching on 1 and 2 will meet 0 as a third case.
         */
        private int order_type;
        private String final_kind;
        private String kind;
        private String supplier_mobile;
        private String supplier_contact_name;
        private String is_shop;
        /**
         * status holds a code and statusTxt its display text. Both are stored independently, so
         * updating one does not change the other.
         */
        private String status;
        private String statusTxt;
        /**
         * Line items of this order, null until setPartslist runs.
         */
        private List<PartslistBean> partslist;

        /**
         * Accessor for isExist. By JavaBeans naming, the isExist/setExist pair exposes a property
         * called exist, not isExist, which matters to any tool that maps beans by property name.
         */
        public boolean isExist() {
            return isExist;
        }

        /**
         * Writes the isExist flag, which defaults to false when never set.
         */
        public void setExist(boolean exist) {
            isExist = exist;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getSupplier_mobile() {
            return supplier_mobile;
        }

        public void setSupplier_mobile(String supplier_mobile) {
            this.supplier_mobile = supplier_mobile;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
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

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getFinal_kind() {
            return final_kind;
        }

        public void setFinal_kind(String final_kind) {
            this.final_kind = final_kind;
        }

        public String getIs_shop() {
            return is_shop;
        }

        public void setIs_shop(String is_shop) {
            this.is_shop = is_shop;
        }

        public String getSupplier_contact_name() {
            return supplier_contact_name;
        }

        public void setSupplier_contact_name(String supplier_contact_name) {
            this.supplier_contact_name = supplier_contact_name;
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

        public List<PartslistBean> getPartslist() {
            return partslist;
        }

        public void setPartslist(List<PartslistBean> partslist) {
            this.partslist = partslist;
        }

        /**
         * One order line: part identity, quantities, prices and image.
         */
        public static class PartslistBean {
            /**
             * id : 7990
             * parts_name : 规格1
             * final_count : 0
             * arrival_count : 4
             * parts_code : 0004
             * sales_price : 4.00
             * sales_price_sum : 16.00
             * final_price_sum : 16.21
             * parts_unit_name : 个
             * parts_factory_code : 规格1
             * parts_category_name :
             */

            private String id;
            private String parts_name;
            /**
             * final_count and arrival_count are separate Strings. The sample shows final_count 0
             * with arrival_count 4, so one is not a copy of the other.
             */
            private String final_count;
            private String arrival_count;
            private String parts_code;
            private String parts_brand_name;
            /**
             * sales_count is absent from the sample and stays null unless set.
             */
            private String sales_count;
            /**
             * sales_price, sales_price_sum and final_price_sum are all stored as given. In the
             * sample, 16.00 equals 4.00 times the arrival_count of 4, while final_price_sum is
             * 16.21, but no code here computes or checks either sum.
             */
            private String sales_price;
            private String sales_price_sum;
            private String final_price_sum;
            /**
             * picurl is absent from the sample and stays null unless set.
             */
            private String picurl;
            private String parts_unit_name;
            private String parts_factory_code;
            /**
             * The sample leaves parts_category_name empty, so callers can get an empty string as
             * well as null.
             */
            private String parts_category_name;

            public String getSales_price() {
                return sales_price;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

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
}
