/*
 * Holds the goods of an order being confirmed in two lists, intell and shop. IntellBean adds
 * nothing to ShopBean, so both lists carry the same fields and code written for ShopBean handles
 * either kind. An IntellBean can be passed where a ShopBean is expected, but not the other way
 * round. Every ShopBean field has both a getter and a setter, so lines can be built or changed in
 * place.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * Goods of an order being confirmed, split into warehouse (intell) and mall (shop) goods.
 */
public class PartsMallConfirmOrderBean {

    private List<IntellBean> intell;
    private List<ShopBean> shop;

    public List<IntellBean> getIntell() {
        return intell;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    /**
     * A warehouse goods line; the same fields as a mall goods line.
     */
    public static class IntellBean extends ShopBean {
    }

    public static class ShopBean {

        private String brand_name;
        private String code;
        /**
         * count is the only int field, while price stays text, so a line total needs price parsed
         * first. For example, price "12.50" with count 2 gives 25.00.
         */
        private int count;
        private String factory_code;
        /**
         * imgs is a single string, not a list, and this class does not split it.
         */
        private String imgs;
        private String nameCn;
        private String parts_id;
        private String price;
        private String unit_name;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getFactory_code() {
            return factory_code;
        }

        public void setFactory_code(String factory_code) {
            this.factory_code = factory_code;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getParts_id() {
            return parts_id;
        }

        public void setParts_id(String parts_id) {
            this.parts_id = parts_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
