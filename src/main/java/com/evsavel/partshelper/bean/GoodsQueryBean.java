/*
 * The outer class has no members of its own; ListBean holds one goods query row with brand_name,
 * name_cn, unit, specification, factory_code, counts, prices and big_remark.
 */
package com.evsavel.partshelper.bean;

public class GoodsQueryBean {

    public static class ListBean {

        /**
         * The field names use snake case, and the getters keep it, as in getBrand_name.
         */
        private String brand_name;
        private String name_cn;
        private String parts_unit_name;
        private String specification;
        private String factory_code;
        /**
         * Counts and prices are all strings, so a caller must parse them before adding or
         * comparing; an absent one reads null, not 0.
         */
        private String sales_count;
        private String stock_count;
        private String sales_price;
        private String range_price;
        private String last_sales_price;
        private String big_remark;

        public String getBrand_name() {
            return brand_name;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getParts_unit_name() {
            return parts_unit_name;
        }

        public String getSpecification() {
            return specification;
        }

        public String getFactory_code() {
            return factory_code;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getStock_count() {
            return stock_count;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getRange_price() {
            return range_price;
        }

        public String getLast_sales_price() {
            return last_sales_price;
        }

        public String getBig_remark() {
            return big_remark;
        }
    }
}
