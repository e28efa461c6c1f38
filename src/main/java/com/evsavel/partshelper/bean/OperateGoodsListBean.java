/*
 * Holds one page of inventory goods: a total count, a page size and a list of ItemsBean rows with
 * brand, vehicle match, prices, stock, quantity, location, codes and create time. Three row
 * getters do not return the raw field: getQty and getSalePrice pass through
 * StringUtils.getNullOrStringNum, and getInventory passes through StringUtils.getNullOrString.
 * What callers read for those three can therefore differ from what was stored.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.List;

/**
 * 经营-库存-商品列表Bean
 */

public class OperateGoodsListBean {

    /**
     * Both counts default to 0 when never set. A caller computing pages must round up and guard
     * against pageSize 0; for example, 45 rows at 20 per page is 3 pages, not 45 / 20 = 2.
     */
    private int TotalSize;
    private int pageSize;
    /**
     * Null until setItems is called.
     */
    private List<ItemsBean> Items;

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * One goods row. qty, Location, MatchCarModel and CostPrice have getters but no setters here,
     * so they change only if the field is written directly.
     */
    public static class ItemsBean {

        private String BrandName;
        private String MatchCarModel;
        private String SalePrice;
        private String CostPrice;
        private String Inventory;
        private String ID;
        private String FactoryCode;
        private String GoodsName;
        private String qty;
        private String Location;
        private String GoodsCode;
        private String CreateTime;
        private String Spec;

        public String getQty() {
            // Runs the stored quantity through getNullOrStringNum rather than returning it as is.
            return StringUtils.getNullOrStringNum(qty);
        }

        public String getLocation() {
            return Location;
        }

        public String getMatchCarModel() {
            return MatchCarModel;
        }

        public String getCostPrice() {
            return CostPrice;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            FactoryCode = factoryCode;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSalePrice() {
            // setSalePrice stores the raw value, but this getter returns the helper's output. A
            // set followed by a get does not have to give back the same String.
            return StringUtils.getNullOrStringNum(SalePrice);
        }

        public void setSalePrice(String salePrice) {
            SalePrice = salePrice;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String spec) {
            Spec = spec;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getInventory() {
            // Uses getNullOrString, a different helper from the one used for qty and SalePrice.
            // Inventory and price can therefore come back in different forms for the same stored
            // input.
            return StringUtils.getNullOrString(Inventory);
        }

        public void setInventory(String inventory) {
            Inventory = inventory;
        }
    }
}
