/*
 * Holds one purchase line with goods, brand and spec details; several getters return "" whenever
 * StringUtils.isEmpty reports the field empty.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class PurchaseRateItemObject {
    private String purchaseMoney;
    private String num;
    private String id;
    private String name;
    private String factoryCode;
    /**
     * brandName and BrandName are separate fields: getbrandName reads the lowercase one and
     * getBrandName the uppercase one, and each falls back to "" on its own.
     */
    private String brandName;
    private String BrandName;
    private String goodsCode;
    private String goodsName;
    private String BrandID;
    private String spec;

    public String getFactoryCode() {
        return StringUtils.isEmpty(factoryCode) ? "" : factoryCode;
    }

    public String getbrandName() {
        return StringUtils.isEmpty(brandName) ? "" : brandName;
    }

    public String getBrandName() {
        return StringUtils.isEmpty(BrandName) ? "" : BrandName;
    }

    /**
     * Unlike the factory code, goods code, spec and brand name getters, this getter and the num,
     * name, id, goods name and brand id getters return the raw field, which may be null.
     */
    public String getPurchaseMoney() {
        return purchaseMoney;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getGoodsCode() {
        return StringUtils.isEmpty(goodsCode) ? "" : goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpec() {
        return StringUtils.isEmpty(spec) ? "" : spec;
    }

    public String getBrandID() {
        return BrandID;
    }
}
