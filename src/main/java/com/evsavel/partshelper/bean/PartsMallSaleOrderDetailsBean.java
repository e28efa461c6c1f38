/*
 * Holds one sales sheet's header and its detail rows. Every field is a string except the row list.
 * The header has the sheet's identity, code, user names, times, money and counts, and each
 * SheetDetailListBean holds one goods row. The getters and setters only store and return values,
 * so any parsing of times, amounts or quantities into numbers is left to the caller.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class PartsMallSaleOrderDetailsBean {

    /**
     * id : 110
     * inOutTime : 1523589551000
     * bizID : 45
     * sheetCode : CL558255
     * goodsCategoryCount : 0
     * amountMoney : 1000.0
     * createTime : 1523589551000
     * goodsCount : 80
     * sheetState : 4
     */

    private String id;
    /**
     * userName and auUserName are independent fields, and nothing here links them.
     */
    private String userName;
    private String auUserName;
    /**
     * Kept as raw text. Nothing here parses or validates it, so callers convert it themselves and
     * must handle null.
     */
    private String inOutTime;
    private String bizID;
    private String sheetCode;
    /**
     * goodsCategoryCount and goodsCount are set independently, and neither is computed from
     * sheetDetailList, so they may not match the rows actually present.
     */
    private String goodsCategoryCount;
    /**
     * Money is a string, so decimal text passes through unchanged. Arithmetic needs parsing, and
     * that fails on null or non-numeric text outside this class, not here.
     */
    private String amountMoney;
    private String createTime;
    private String goodsCount;
    private String sheetState;
    /**
     * Null until setSheetDetailList is called, so callers iterating the rows need a null check.
     */
    private List<SheetDetailListBean> sheetDetailList;

    public String getSheetState() {
        return sheetState;
    }

    public void setSheetState(String sheetState) {
        this.sheetState = sheetState;
    }



    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public void setSheetCode(String sheetCode) {
        this.sheetCode = sheetCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuUserName() {
        return auUserName;
    }

    public void setAuUserName(String auUserName) {
        this.auUserName = auUserName;
    }

    public String getInOutTime() {
        return inOutTime;
    }

    public void setInOutTime(String inOutTime) {
        this.inOutTime = inOutTime;
    }

    public String getBizID() {
        return bizID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGoodsCategoryCount() {
        return goodsCategoryCount;
    }

    public void setGoodsCategoryCount(String goodsCategoryCount) {
        this.goodsCategoryCount = goodsCategoryCount;
    }

    /**
     * Returns the list itself, so changes made through it alter this sheet's rows.
     */
    public List<SheetDetailListBean> getSheetDetailList() {
        return sheetDetailList;
    }

    /**
     * Stores the caller's reference without copying it, so later changes to that list are visible
     * here.
     */
    public void setSheetDetailList(List<SheetDetailListBean> sheetDetailList) {
        this.sheetDetailList = sheetDetailList;
    }

    /**
     * A static nested row type. PartsMallSalesOrderWarehouseBean.ItemsBean and
     * PartsMallSalesOrderWarehouseDetailsBean each declare a different class with the same simple
     * name, so code that uses more than one must qualify the names.
     */
    public static class SheetDetailListBean {
        /**
         * unit : 个
         * goodsLocation : 五条
         * goodsName : 测试配件12
         * retiredQty : 0
         * price : 200
         * qty : 5
         * spec : 12
         * brand : 测试品牌123
         * factoryNumber : 456789
         * canReturnQty : 5
         */

        private String unit;
        private String goodsLocation;
        private String goodsName;
        /**
         * Not included in the sample above. It is stored and returned as given, with no check on
         * its form.
         */
        private String goodsImgPath;
        /**
         * retiredQty, qty and canReturnQty are independent strings, and the class relates none of
         * them to the others, so any check between them needs parsing by the caller.
         */
        private String retiredQty;
        /**
         * The price is per row, and no total is derived from price and qty here.
         */
        private String price;
        private String qty;
        private String spec;
        private String brand;
        private String factoryNumber;
        private String canReturnQty;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getGoodsLocation() {
            return goodsLocation;
        }

        public void setGoodsLocation(String goodsLocation) {
            this.goodsLocation = goodsLocation;
        }


        public String getGoodsImgPath() {
            return goodsImgPath;
        }

        public void setGoodsImgPath(String goodsImgPath) {
            this.goodsImgPath = goodsImgPath;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getFactoryNumber() {
            return factoryNumber;
        }

        public void setFactoryNumber(String factoryNumber) {
            this.factoryNumber = factoryNumber;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getRetiredQty() {
            return retiredQty;
        }

        public void setRetiredQty(String retiredQty) {
            this.retiredQty = retiredQty;
        }

        public String getCanReturnQty() {
            return canReturnQty;
        }

        public void setCanReturnQty(String canReturnQty) {
            this.canReturnQty = canReturnQty;
        }
    }
}
