/*
 * Carries one page of goods-list results: a total, a list of ListBean item records and a list of
 * brand entries. The outer object only stores and returns references, with no copying or
 * validation, so a list obtained from a getter is the same instance held here. brandList starts as
 * an empty ArrayList and has no setter. list has no initializer and stays null until setList runs.
 * Several ListBean fields have getters but no setters, so only code that assigns those fields
 * directly can fill them.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 快消品商城商品列表返回结果
 */
public class PartsMallGoodsListBean {
    /**
     * total is held as a String, so a caller doing arithmetic must parse it and handle a null or
     * non-numeric value itself.
     */
    private String total;

    /**
     * Returns the stored reference itself. It is null whenever setList has not been called, since
     * list has no initializer.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * No setter exists for brandList, so callers fill it by changing the returned list, which
     * changes this bean's own state.
     */
    public List<PartsMallGoodsListBrandBean> getBrandList() {
        return brandList;
    }

    private List<ListBean> list;
    /**
     * Initialized eagerly so getBrandList yields an empty list rather than null before anything is
     * added.
     */
    private List<PartsMallGoodsListBrandBean> brandList = new ArrayList<>();

    /**
     * One goods record. It implements Serializable and every field is a String or int, so a whole
     * record can go through Java serialization. plus_price, online_price, shop_publish_status,
     * is_company and company_stock have getters only.
     */
    public static class ListBean implements Serializable {
        private String id; //快消品id
        private String name_cn; //商品名称
        private String code; //商品编码
        private String factory_code; //厂牌码
        private String unit_name; //商品计量单位
        private String brand_name; //品牌
        private String price; //供应商价格
        private String qty; //满足数量
        /**
         * dmsQty is an int, so an absent value reads as 0 and cannot be told apart from a real
         * stock of zero. The other quantity fields are Strings and read as null instead.
         */
        private int dmsQty; //DMS库存数量
        private String shopQry; //门店库存
        private String storageId; //可用库
        private String goodslocation; //商品位置
        private String imgs; //快消品图片
        private String propose_price; //推荐价格
        private String shop_publish_status; //是否上架
        private String is_add_car; //是否添加购物车，为空时按 "1" 处理
        private String plus_price; //plus会员价格
        /**
         * Starts as an empty string, so getIs_company returns "" rather than null when nothing has
         * been assigned.
         */
        private String is_company = ""; //是否自建配件
        private String company_stock; //自建配件库存
        private String dbGoodsId;   //专享id
        private String maxQty;  //最多可采购数量
        private String online_price;

        /**
         * Falls back to "1" whenever StringUtils.isEmpty reports the stored value empty. Any other
         * value passes through unchanged, e.g. "0" stays "0".
         */
        public String getIs_add_car() {
            return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
        }

        public String getOnline_price() {
            return online_price;
        }

        public String getPlus_price() {
            return plus_price;
        }

        public String getShop_publish_status() {
            return shop_publish_status;
        }

        public String getIs_company() {
            return is_company;
        }

        public String getCompany_stock() {
            return company_stock;
        }

        /**
         * shopQry is spelled with an r here, unlike shopQty in PartsMallGoodsReplaceBean and
         * PartsMallListBean, so code copying between these beans has to map the names by hand.
         */
        public String getShopQry() {
            return shopQry;
        }

        public void setShopQry(String shopQry) {
            this.shopQry = shopQry;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFactory_code() {
            return factory_code;
        }

        public void setFactory_code(String factory_code) {
            this.factory_code = factory_code;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        public String getPropose_price() {
            return propose_price;
        }

        public void setPropose_price(String propose_price) {
            this.propose_price = propose_price;
        }

        public String getDbGoodsId() {
            return dbGoodsId;
        }

        public void setDbGoodsId(String dbGoodsId) {
            this.dbGoodsId = dbGoodsId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getDmsQty() {
            return dmsQty;
        }

        public void setDmsQty(int dmsQty) {
            this.dmsQty = dmsQty;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getGoodslocation() {
            return goodslocation;
        }

        public void setGoodslocation(String goodslocation) {
            this.goodslocation = goodslocation;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getMaxQty() {
            return maxQty;
        }

        public void setMaxQty(String maxQty) {
            this.maxQty = maxQty;
        }
    }
}
