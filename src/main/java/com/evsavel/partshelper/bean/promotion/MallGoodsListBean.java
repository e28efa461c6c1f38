/*
 * Holds one page of goods-list data as plain mutable beans: an outer object carries a total count,
 * a car-level sales summary and a list of goods rows, and each row may carry a nested stock
 * breakdown. Nothing here validates, parses or computes; every value is stored and returned
 * exactly as set, and unset object fields stay null. Numeric-looking values such as prices, counts
 * and rates are kept as strings, so any arithmetic happens in callers after parsing.
 * OrderDetailGoodsObject also uses StockInfoBean as a field type, so changing StockInfoBean
 * affects both beans.
 */
package com.evsavel.partshelper.bean.promotion;

import java.util.List;

/**
 * The three parts are independent, and setting one does not touch the others.
 */
public class MallGoodsListBean {

    /**
     * Null until setCount is called, so a caller reading getCount().getTotal() must check for null
     * first.
     */
    private CountBean count;
    private CarInfoBean car_info;
    /**
     * Rows are kept in the order of the list that was set. The list reference is stored as given,
     * so later changes to that list show through getList.
     */
    private List<ListBean> list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Wraps the single total. It is the only primitive int in this file, so an unset total reads
     * as 0 rather than null.
     */
    public static class CountBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Both values are strings and no format is enforced here. A caller that wants a number must
     * parse them, and parsing fails on a null or non-numeric value.
     */
    public static class CarInfoBean {
        private String sales_count;
        private String sales_price_sum;

        public String getSales_count() {
            return sales_count;
        }

        public void setSales_count(String sales_count) {
            this.sales_count = sales_count;
        }

        public String getSales_price_sum() {
            return sales_price_sum;
        }

        public void setSales_price_sum(String sales_price_sum) {
            this.sales_price_sum = sales_price_sum;
        }
    }

    /**
     * All values in a row are strings except stock_info, so stock_count "5" or buy_price "12.50"
     * must be parsed before comparing or multiplying. Comparing the strings directly would order
     * "10" before "9".
     */
    public static class ListBean {
        /**
         * Nothing here checks the id for uniqueness, so rows with the same id stay side by side in
         * the list.
         */
        private String id;
        private String parts_name;
        private String name_en;
        private String parts_brand_id;
        private String parts_brand_name;
        private String parts_category_id;
        private String parts_category_name;
        private String parts_code;
        private String parts_factory_code;
        private String parts_unit_name;
        private String parts_specification;
        private String oe_code;
        private String parts_adaptable_vehicle;
        private String minimum_package_count;
        private String propose_price;
        private String parts_e_code;
        private String parts_unit_id;
        private String stock_warning;
        /**
         * stock_count, stock_count_warehouse and store_count are separate fields, and they are
         * also separate from stock_info. None is derived from another here, so each must be set on
         * its own.
         */
        private String stock_count;
        private String stock_count_warehouse;
        /**
         * Null unless setStock_info is called, so callers must check it before reading its fields.
         */
        private StockInfoBean stock_info;
        /**
         * tax_rate, buy_price and buy_price_no are independent strings. Nothing in this class
         * computes one from the others, so a caller that changes one must update the related ones
         * itself.
         */
        private String tax_rate;
        private String buy_price;
        private String buy_price_no;
        private String buy_count;
        /**
         * discount_rate is only stored, and no price field here is adjusted when it changes.
         */
        private String discount_rate;
        /**
         * The totals are not derived here. With buy_price "12.50" and buy_count "2", buy_price_sum
         * keeps whatever was last set rather than becoming "25.00", until a caller sets it.
         */
        private String buy_price_sum;
        private String buy_price_sum_no;
        private String store_count;
        /**
         * Renaming this field also renames getRepalce_num and setRepalce_num, which callers use.
         */
        private String repalce_num;
        private String parts_top;
        private String parts_bottom;
        /**
         * Plain string with no format check here.
         */
        private String picurl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParts_name() {
            return parts_name;
        }

        public void setParts_name(String parts_name) {
            this.parts_name = parts_name;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getParts_brand_id() {
            return parts_brand_id;
        }

        public void setParts_brand_id(String parts_brand_id) {
            this.parts_brand_id = parts_brand_id;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public void setParts_brand_name(String parts_brand_name) {
            this.parts_brand_name = parts_brand_name;
        }

        public String getParts_category_id() {
            return parts_category_id;
        }

        public void setParts_category_id(String parts_category_id) {
            this.parts_category_id = parts_category_id;
        }

        public String getParts_category_name() {
            return parts_category_name;
        }

        public void setParts_category_name(String parts_category_name) {
            this.parts_category_name = parts_category_name;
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

        public String getParts_unit_name() {
            return parts_unit_name;
        }

        public void setParts_unit_name(String parts_unit_name) {
            this.parts_unit_name = parts_unit_name;
        }

        public String getParts_specification() {
            return parts_specification;
        }

        public void setParts_specification(String parts_specification) {
            this.parts_specification = parts_specification;
        }

        public String getOe_code() {
            return oe_code;
        }

        public void setOe_code(String oe_code) {
            this.oe_code = oe_code;
        }

        public String getParts_adaptable_vehicle() {
            return parts_adaptable_vehicle;
        }

        public void setParts_adaptable_vehicle(String parts_adaptable_vehicle) {
            this.parts_adaptable_vehicle = parts_adaptable_vehicle;
        }

        public String getMinimum_package_count() {
            return minimum_package_count;
        }

        public void setMinimum_package_count(String minimum_package_count) {
            this.minimum_package_count = minimum_package_count;
        }

        public String getPropose_price() {
            return propose_price;
        }

        public void setPropose_price(String propose_price) {
            this.propose_price = propose_price;
        }

        public String getParts_e_code() {
            return parts_e_code;
        }

        public void setParts_e_code(String parts_e_code) {
            this.parts_e_code = parts_e_code;
        }

        public String getParts_unit_id() {
            return parts_unit_id;
        }

        public void setParts_unit_id(String parts_unit_id) {
            this.parts_unit_id = parts_unit_id;
        }

        public String getStock_warning() {
            return stock_warning;
        }

        public void setStock_warning(String stock_warning) {
            this.stock_warning = stock_warning;
        }

        public String getStock_count() {
            return stock_count;
        }

        public void setStock_count(String stock_count) {
            this.stock_count = stock_count;
        }

        public String getStock_count_warehouse() {
            return stock_count_warehouse;
        }

        public void setStock_count_warehouse(String stock_count_warehouse) {
            this.stock_count_warehouse = stock_count_warehouse;
        }

        /**
         * Returns the same instance that was set, so edits made through it change this row's stock
         * data.
         */
        public StockInfoBean getStock_info() {
            return stock_info;
        }

        public void setStock_info(StockInfoBean stock_info) {
            this.stock_info = stock_info;
        }

        public String getTax_rate() {
            return tax_rate;
        }

        public void setTax_rate(String tax_rate) {
            this.tax_rate = tax_rate;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public String getBuy_price_no() {
            return buy_price_no;
        }

        public void setBuy_price_no(String buy_price_no) {
            this.buy_price_no = buy_price_no;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public String getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(String discount_rate) {
            this.discount_rate = discount_rate;
        }

        public String getBuy_price_sum() {
            return buy_price_sum;
        }

        public void setBuy_price_sum(String buy_price_sum) {
            this.buy_price_sum = buy_price_sum;
        }

        public String getBuy_price_sum_no() {
            return buy_price_sum_no;
        }

        public void setBuy_price_sum_no(String buy_price_sum_no) {
            this.buy_price_sum_no = buy_price_sum_no;
        }

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }

        public String getRepalce_num() {
            return repalce_num;
        }

        public void setRepalce_num(String repalce_num) {
            this.repalce_num = repalce_num;
        }

        public String getParts_top() {
            return parts_top;
        }

        public void setParts_top(String parts_top) {
            this.parts_top = parts_top;
        }

        public String getParts_bottom() {
            return parts_bottom;
        }

        public void setParts_bottom(String parts_bottom) {
            this.parts_bottom = parts_bottom;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * Holds a row's stock as five string values. Because the class is static it can be created
         * without a ListBean, and OrderDetailGoodsObject reuses it for its own stock_info.
         */
        public static class StockInfoBean {
            private String store_stock;
            private String company_stock;
            private String share_stock;
            private String org_stock;
            /**
             * sum_stock is its own field and is not computed from the other four. It can therefore
             * disagree with their total if they are set separately.
             */
            private String sum_stock;

            public String getStore_stock() {
                return store_stock;
            }

            public void setStore_stock(String store_stock) {
                this.store_stock = store_stock;
            }

            public String getCompany_stock() {
                return company_stock;
            }

            public void setCompany_stock(String company_stock) {
                this.company_stock = company_stock;
            }

            public String getShare_stock() {
                return share_stock;
            }

            public void setShare_stock(String share_stock) {
                this.share_stock = share_stock;
            }

            public String getOrg_stock() {
                return org_stock;
            }

            public void setOrg_stock(String org_stock) {
                this.org_stock = org_stock;
            }

            public String getSum_stock() {
                return sum_stock;
            }

            public void setSum_stock(String sum_stock) {
                this.sum_stock = sum_stock;
            }
        }
    }
}
