/*
 * Holds one replacement-part record as a flat set of fields with no nested lists. Each getter
 * returns the field as stored, except getIs_add_car, which supplies "1" when the stored value is
 * empty. online_price, plus_price, is_company and company_stock have getters but no setters, so
 * only code that assigns those fields directly can fill them.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

/**
 * 商品替换件结果
 */
public class PartsMallGoodsReplaceBean {
    /**
     * dbID and parts_id are two separate identifiers kept side by side. Nothing here links them or
     * checks one against the other.
     */
    private String dbID;  //db的主键
    private String name_cn; //商品名称
    private String parts_id;  //配件ID
    private String code; //商品编码
    private String brand_name; //品牌
    private String propose_price; //售价
    private String price; //dms售价
    private String unit_name; //商品计量单位
    private String factory_code; //厂牌码
    private String imgs;    //配件图片
    private String shopQty; //门店库存
    /**
     * An int rather than a String, so a missing value reads as 0, whereas shopQty reads as null
     * when absent.
     */
    private int dmsQty;
    private String is_add_car; //是否添加购物车，为空时按 "1" 处理
    private String plus_price; //plus会员价格
    /**
     * Starts as "". There is no setter, so getIs_company returns null only if the field is
     * assigned null directly.
     */
    private String is_company = ""; //是否自建配件
    private String company_stock; //自建配件库存
    private String online_price;

    /**
     * Returns "1" when StringUtils.isEmpty judges the field empty. A stored "0" is returned as is.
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

    public String getIs_company() {
        return is_company;
    }

    public String getCompany_stock() {
        return company_stock;
    }

    public String getShopQty() {
        return shopQty;
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPropose_price() {
        return propose_price;
    }

    public void setPropose_price(String propose_price) {
        this.propose_price = propose_price;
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

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public String getDbID() {
        return dbID;
    }

    public void setDbID(String dbID) {
        this.dbID = dbID;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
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
}
