/*
 * Holds one goods line of an order detail as a mutable bean whose values are set and read one by
 * one, with no validation or computation. Several pairs of fields have similar names (code and
 * parts_code, name_cn and parts_name, brand_name and parts_brand_name, factory_code and
 * parts_factory_code), but each is separate storage, so setting one never updates its partner.
 * Quantities, prices and totals are strings that callers must parse before any arithmetic. The
 * stock_info field reuses MallGoodsListBean.ListBean.StockInfoBean, so a stock object can be
 * passed between the two beans without conversion.
 */
package com.evsavel.partshelper.bean.promotion;

/**
 * Only the default constructor exists, so every field starts null and must be set explicitly.
 */
public class OrderDetailGoodsObject {
    /**
     * After setParts_code, getCode still returns the old code value, because the two fields are
     * stored separately.
     */
    private String code;                    //零件编码
    private String factory_code;            //厂商编码
    private String parts_factory_code;
    private String name_cn;                 //零件名称
    private String brand_name;              //品牌名称
    private String id;                      //id
    private String parts_name;              //零件名称
    private String parts_code;              //编码
    private String parts_unit_name;         //单位
    private String parts_brand_name;        //品牌
    /**
     * Return totals are not derived. For example, return_count "2" with sales_price "30" does not
     * make return_price "60"; whoever fills the bean must supply it.
     */
    private String return_count;            //退货数量
    private String return_price;            //退货总金额
    private String store_count;             //库存
    /**
     * final_count and sales_count are separate strings, and nothing here keeps them equal.
     */
    private String final_count;             //订货数量
    private String sales_price;             //单价
    private String sales_count;             //数量
    /**
     * Stored, not derived. With sales_price "15" and sales_count "3", it reads "45" only if it was
     * set to "45".
     */
    private String sales_price_sum;         //小计
    private String parts_top;
    private String parts_bottom;
    private String order_sn;                //订单号
    /**
     * Stored beside sales_price, and neither setter touches the other field.
     */
    private String last_sales_price;
    private String picurl;                   //图片路径
    /**
     * Nothing here parses or checks the time string's format.
     */
    private String created_atTime;          //下单时间
    private String parts_id;
    /**
     * buy_price and buy_price_no match the same-named fields of MallGoodsListBean.ListBean, but
     * nothing in this class copies values between the two.
     */
    private String buy_price;
    private String buy_price_no;
    /**
     * images and picurl are two separate string fields, and setting one leaves the other
     * unchanged.
     */
    private String images;

    private String parts_category_id;
    private String parts_category_name;
    private String parts_brand_id;
    /**
     * Typed as Object, unlike the String field of the same name in MallGoodsListBean.ListBean.
     * Callers must check the runtime type before casting, because a cast to String fails if
     * another type was stored.
     */
    private Object parts_e_code;
    private String parts_upc_code;
    /**
     * Reads buy_count, which is declared further down; Java allows a field to be used above its
     * declaration.
     */
    public String getBuy_count() {
        return buy_count;
    }

    /**
     * Returns the stock object itself, not a copy, so changes made through it are seen by every
     * other holder of that object.
     */
    public MallGoodsListBean.ListBean.StockInfoBean getStock_info() {
        return stock_info;
    }

    /**
     * Stores the reference as given. Passing the stock_info of a MallGoodsListBean.ListBean row
     * makes both beans share one object.
     */
    public void setStock_info(MallGoodsListBean.ListBean.StockInfoBean stock_info) {
        this.stock_info = stock_info;
    }

    private String buy_count;
    private MallGoodsListBean.ListBean.StockInfoBean stock_info;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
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

    public String getParts_brand_id() {
        return parts_brand_id;
    }

    public void setParts_brand_id(String parts_brand_id) {
        this.parts_brand_id = parts_brand_id;
    }

    /**
     * May return null or a non-String value, whatever was stored.
     */
    public Object getParts_e_code() {
        return parts_e_code;
    }

    public void setParts_e_code(Object parts_e_code) {
        this.parts_e_code = parts_e_code;
    }

    public String getParts_upc_code() {
        return parts_upc_code;
    }

    public void setParts_upc_code(String parts_upc_code) {
        this.parts_upc_code = parts_upc_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }

    public void setParts_factory_code(String parts_factory_code) {
        this.parts_factory_code = parts_factory_code;
    }

    public void setParts_unit_name(String parts_unit_name) {
        this.parts_unit_name = parts_unit_name;
    }

    public void setParts_brand_name(String parts_brand_name) {
        this.parts_brand_name = parts_brand_name;
    }

    public void setParts_top(String parts_top) {
        this.parts_top = parts_top;
    }

    public void setParts_bottom(String parts_bottom) {
        this.parts_bottom = parts_bottom;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setSales_price_sum(String sales_price_sum) {
        this.sales_price_sum = sales_price_sum;
    }

    public void setFinal_count(String final_count) {
        this.final_count = final_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public void setLast_sales_price(String last_sales_price) {
        this.last_sales_price = last_sales_price;
    }

    public void setReturn_count(String return_count) {
        this.return_count = return_count;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public void setCreated_atTime(String created_atTime) {
        this.created_atTime = created_atTime;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public String getCode() {
        return code;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_atTime() {
        return created_atTime;
    }

    public String getLast_sales_price() {
        return last_sales_price;
    }

    public String getParts_id() {
        return parts_id;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getReturn_price() {
        return return_price;
    }

    public void setSales_price(String sales_price) {
        this.sales_price = sales_price;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }

    public String getStore_count() {
        return store_count;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getSales_price_sum() {
        return sales_price_sum;
    }

    public String getFinal_count() {
        return final_count;
    }

    public String getId() {
        return id;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getParts_code() {
        return parts_code;
    }

    public String getParts_factory_code() {
        return parts_factory_code;
    }

    public String getParts_unit_name() {
        return parts_unit_name;
    }

    public String getParts_brand_name() {
        return parts_brand_name;
    }

    public String getSales_count() {
        return sales_count;
    }

    public String getSales_price() {
        return sales_price;
    }

    public String getParts_top() {
        return parts_top;
    }

    public String getParts_bottom() {
        return parts_bottom;
    }
}
