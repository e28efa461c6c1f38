/*
 * Describes one goods line in the detail of a purchase, transfer or stock-count document: name,
 * location, storage area, quantities, price and product data. All values are Strings. Only
 * goodsLocation, qty, goodsName and count have setters, so the other fields have no setter in this
 * class and are only read through their getters.
 */
package com.evsavel.partshelper.bean.znc;

/**
 * description：采购/调拨/盘点，单据详情，商品详情
 */
public class PurchasDetailGoodsObject {
    private String goodsName;//商品名
    private String goodsLocation;//商品位置
    private String areaName;//库区
    /**
     * count and qty are separate fields with no link between them, so setting one leaves the other
     * unchanged.
     */
    private String count;//数量
    /**
     * Set through setQty and read through getQty, independent of count.
     */
    private String qty;
    private String unit;
    /**
     * Read-only here, like unit, spec, brand, id, goodsImgPath and factoryNumber; none of them has
     * a setter.
     */
    private String price;
    private String id;//商品id
    private String spec;
    private String brand;
    private String goodsImgPath;//商品封面
    private String factoryNumber;

    public void setGoodsLocation(String goodsLocation) {
        this.goodsLocation = goodsLocation;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getGoodsLocation() {
        return goodsLocation;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getGoodsImgPath() {
        return goodsImgPath;
    }
    public String getPrice() {
        return price;
    }
    public String getQty() {
        return qty;
    }
    public String getId() {
        return id;
    }
    public String getGoodsName() {
        return goodsName;
    }
    public String getBrand() {
        return brand;
    }
    public String getFactoryNumber() {
        return factoryNumber;
    }
    public String getSpec() {
        return spec;
    }
    public String getUnit() {
        return unit;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
