/*
 * Holds one goods item's details: codes, names, brand, origin, packing, quality, OE flag, several
 * price strings, fitment data as GoodsCarModelObject entries, and two lists of key/value
 * PartsParameterBean. Some fields have both accessors, while online_price, plus_price, info,
 * is_add_car, specification_info and shop_publish_status have getters only. No method in this
 * class assigns those six, and nothing converts or cross-checks the values.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.bean.mall.GoodsCarModelObject;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PartsMallGoodsDetailsBean {

    private String code;
    private String adaptable_vehicle;
    private String origin_place;
    private String factory_code;
    private String brand_name;
    private String min_packing_num;
    private String quality;
    private String unit_name;
    private String price;
    private String is_oe;
    private String id;
    private String name_cn;

    /**
     * If StringUtils.isEmpty reports is_add_car as empty, "1" is returned; otherwise the stored
     * value comes back unchanged. Callers therefore see "1" for an item whose flag was never
     * filled.
     */
    public String getIs_add_car() {
        return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
    }

    private String propose_price;  //参考价格
    /**
     * price, propose_price, online_price and plus_price are four independent strings; nothing here
     * derives one from another or picks between them.
     */
    private String online_price;
    private String packing_instruction;
    private String plus_price;

    public String getOnline_price() {
        return online_price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    /**
     * Returns the ArrayList itself or null, so edits by the caller change this object's fitment
     * list.
     */
    public ArrayList<GoodsCarModelObject> getInfo() {
        return info;
    }

    private ArrayList<GoodsCarModelObject> info;
    private String is_add_car;

    /**
     * specification_info and parts_parameter share the element type but are separate lists;
     * nothing here merges or dedupes them.
     */
    public List<PartsParameterBean> getSpecification_info() {
        return specification_info;
    }

    private List<PartsParameterBean> specification_info;
    private String shop_publish_status;

    public String getShop_publish_status() {
        return shop_publish_status;
    }

    private String parts_replace_num;

    /**
     * A key/value pair with getters only; no method in this class assigns key or value.
     */
    public static class PartsParameterBean {
        private String key;
        private String value;

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }

    private List<PartsParameterBean> parts_parameter;

    public String getParts_replace_num() {
        return parts_replace_num;
    }

    public void setParts_replace_num(String parts_replace_num) {
        this.parts_replace_num = parts_replace_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAdaptable_vehicle() {
        return adaptable_vehicle;
    }

    public void setAdaptable_vehicle(String adaptable_vehicle) {
        this.adaptable_vehicle = adaptable_vehicle;
    }

    public String getOrigin_place() {
        return origin_place;
    }

    public void setOrigin_place(String origin_place) {
        this.origin_place = origin_place;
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

    public String getMin_packing_num() {
        return min_packing_num;
    }

    public void setMin_packing_num(String min_packing_num) {
        this.min_packing_num = min_packing_num;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_oe() {
        return is_oe;
    }

    public void setIs_oe(String is_oe) {
        this.is_oe = is_oe;
    }

    public String getPropose_price() {
        return propose_price;
    }

    public void setPropose_price(String propose_price) {
        this.propose_price = propose_price;
    }

    public String getPacking_instruction() {
        return packing_instruction;
    }

    public void setPacking_instruction(String packing_instruction) {
        this.packing_instruction = packing_instruction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    /**
     * Returns the stored list itself or null, never an empty list.
     */
    public List<PartsParameterBean> getParts_parameter() {
        return parts_parameter;
    }

    public void setParts_parameter(List<PartsParameterBean> parts_parameter) {
        this.parts_parameter = parts_parameter;
    }
}
