/*
 * Holds the sale pricing options for one goods line: a last inbound price, a sale price type and
 * subtype, and a list of PriceListBean entries. Each entry has its own sale price, limit, ceiling,
 * name, sort position, vehicle type ID and default flag. The class only stores these values. It
 * does not pick the default entry, sort by sortID or check a sale price against priceLimit and
 * priceCeiling, so callers must do those steps.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 经营-车单-新增-录价 Bean
 */

public class OperateGoodsPriceBean {

    private String lastInPrice;
    private String salePriceType;
    private String salePriceSubType;
    /**
     * Null until setPriceList is called, and returned by reference from getPriceList.
     */
    private List<PriceListBean> priceList;

    public String getLastInPrice() {
        return lastInPrice;
    }

    public void setLastInPrice(String lastInPrice) {
        this.lastInPrice = lastInPrice;
    }

    public String getSalePriceType() {
        return salePriceType;
    }

    public void setSalePriceType(String salePriceType) {
        this.salePriceType = salePriceType;
    }

    public String getSalePriceSubType() {
        return salePriceSubType;
    }

    public void setSalePriceSubType(String salePriceSubType) {
        this.salePriceSubType = salePriceSubType;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public static class PriceListBean {

        private String unionID;
        private String createTime;
        private String salePrice;
        /**
         * An int that defaults to 0, so entries with no sort value all share position 0 and their
         * relative order is left to whatever sorts them.
         */
        private int sortID;
        private String priceCeiling;
        private String name;
        private String comment;
        private String carTypeID;
        private String id;
        /**
         * Read by isIsDefault and written by setIsDefault, which needs this.isDefault because the
         * parameter shadows the field. Nothing here stops several entries, or none, from being
         * marked default.
         */
        private boolean isDefault;
        /**
         * priceLimit and priceCeiling are Strings, so comparing salePrice against them needs
         * parsing first. A null or empty bound has to be handled before that parse.
         */
        private String priceLimit;

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getSortID() {
            return sortID;
        }

        public void setSortID(int sortID) {
            this.sortID = sortID;
        }

        public String getPriceCeiling() {
            return priceCeiling;
        }

        public void setPriceCeiling(String priceCeiling) {
            this.priceCeiling = priceCeiling;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCarTypeID() {
            return carTypeID;
        }

        public void setCarTypeID(String carTypeID) {
            this.carTypeID = carTypeID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPriceLimit() {
            return priceLimit;
        }

        public void setPriceLimit(String priceLimit) {
            this.priceLimit = priceLimit;
        }
    }
}
