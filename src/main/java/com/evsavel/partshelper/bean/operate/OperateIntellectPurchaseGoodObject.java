/*
 * Represents one product row in an automatic purchase import: catalogue identifiers and names,
 * unit and spec, stock counts, purchase count and price, cost price, and the matching
 * cloud-warehouse code, price, factory code and ID. Callers can change only the purchase count,
 * the price and the two estimated stock counts; everything else is read-only. The count, stock,
 * estimate and cloud-price getters pass through StringUtils.getNullOrStringNum, while price, cost
 * price and qty are returned raw.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

/**
 * 采购智能导入商品object
 */

public class OperateIntellectPurchaseGoodObject {

    private String ID;                      // ID
    private String GoodsName;               // 商品名称
    private String MatchCarModel;           // 车型
    private String BrandName;               // 品牌
    private String GoodsCode;               // 商品编码
    private String FactoryCode;             // 厂商编码
    private String Unit;                    // 单位
    private String erpOrgID;
    private String erpOrgName;
    private String CloudID;
    private String BizTag;
    /**
     * brand_name, name_cn and unit_name sit beside BrandName, GoodsName and Unit. Each has its own
     * getter, and nothing here copies one field into the other.
     */
    private String brand_name;
    private String name_cn;
    private String firstName;
    private String Spec;                    // 规格
    private String shopQty;                 // 本店库存
    private String count;                   // 采购数量
    private String price;                   // 采购价
    private String CostPrice;               // 成本价
    private String dmsQty;                  // 铺货数
    private String qty;
    private String mallCode;                // 云仓code
    private String mallPrice;               // 云仓价格
    private String mallfactory_code;        // 云仓厂商编码
    private String mallId;                  // 云仓id
    private String estimateShopQty;         // 预计本店库存
    private String estimateDmsQty;          // 预计铺货数
    private String unit_name;               // 单位
    private String OEMCodeJ0A;

    /**
     * These four setters cover the values edited during import. The estimates are stored as given
     * and are not recomputed here from shopQty, dmsQty or count.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setEstimateShopQty(String estimateShopQty) {
        this.estimateShopQty = estimateShopQty;
    }

    public void setEstimateDmsQty(String estimateDmsQty) {
        this.estimateDmsQty = estimateDmsQty;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getMallId() {
        return mallId;
    }

    public String getBizTag() {
        return BizTag;
    }

    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getUnit() {
        return Unit;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getShopQty() {
        return StringUtils.getNullOrStringNum(shopQty);
    }

    /**
     * Returned raw, unlike getMallPrice, so a null purchase price stays null, while the cloud
     * price goes through the helper.
     */
    public String getPrice() {
        return price;
    }

    public String getDmsQty() {
        return StringUtils.getNullOrStringNum(dmsQty);
    }

    public String getMallCode() {
        return mallCode;
    }

    public String getID() {
        return ID;
    }

    public String getOEMCodeJ0A() {
        return OEMCodeJ0A;
    }

    public String getCount() {
        return StringUtils.getNullOrStringNum(count);
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getMallPrice() {
        return StringUtils.getNullOrStringNum(mallPrice);
    }

    public String getEstimateDmsQty() {
        return StringUtils.getNullOrStringNum(estimateDmsQty);
    }

    public String getMallfactory_code() {
        return mallfactory_code;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getCloudID() {
        return CloudID;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getEstimateShopQty() {
        return StringUtils.getNullOrStringNum(estimateShopQty);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    /**
     * Unlike shopQty and dmsQty, qty has no helper and is returned exactly as stored.
     */
    public String getQty() {
        return qty;
    }

    public String getSpec() {
        return Spec;
    }

    public String getErpOrgName() {
        return erpOrgName;
    }

    public String getErpOrgID() {
        return erpOrgID;
    }
}
