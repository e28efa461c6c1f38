/*
 * Holds the usage details of one package: its name, ID and shop name, plus a list of MapsBean
 * entries. Each entry describes one goods or service line with quantities, money, prices, worker
 * and sales staff, flow data and expiry. Both classes only store and return values, and neither is
 * Serializable. Entries repeat fields such as PackName, PackID and ShopName independently of the
 * outer holder, so the two levels can disagree and nothing here reconciles them.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class OperateTimesCountDetailsBean {

    private String packName;
    private String shopName;

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    private String packId;


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    private List<MapsBean> maps;

    /**
     * Returns the stored List itself, not a copy, so changes made through it alter this bean; it
     * is null until setMaps is called.
     */
    public List<MapsBean> getMaps() {
        return maps;
    }

    public void setMaps(List<MapsBean> maps) {
        this.maps = maps;
    }

    public static class MapsBean {
        /**
         * GCommone and IComment are two separate comment fields, and neither accessor falls back
         * to the other.
         */
        private String GCommone;
        private String saleManName;
        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getGCommone() {
            return GCommone;
        }

        public void setGCommone(String GCommone) {
            this.GCommone = GCommone;
        }

        /**
         * AmountQty and TotalQty are Strings, so comparing or subtracting them needs parsing
         * first; a null or non-numeric value passes through unchanged.
         */
        private String AmountQty;//同一服务数量
        private String TotalQty;//同一服务数量金额
        private String IComment;

        public String getAmountQty() {
            return AmountQty;
        }

        public void setAmountQty(String AmountQty) {
            this.AmountQty = AmountQty;
        }

        public String getIComment() {
            return IComment;
        }

        public void setIComment(String IComment) {
            this.IComment = IComment;
        }

        public String getTotalQty() {
            return TotalQty;
        }

        public void setTotalQty(String TotalQty) {
            this.TotalQty = TotalQty;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        private String ShopName;//门店名称
        /**
         * BizTag is compared as a String, so null or unexpected text passes through unchanged; it
         * is set independently of FlowType, and nothing here keeps the two consistent.
         */
        private String BizTag;//是否为项目（1项目，0商品）

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String BizTag) {
            this.BizTag = BizTag;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * totalMoney and DiscountMoney are separate Strings; no code here computes either from the
         * other or from FlowPrice, UnitPrice and WorkHours.
         */
        private String totalMoney;//应得（原价）

        private String CardDetailID;
        private String DiscountMoney;

        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setCardDetailID(String CardDetailID) {
            this.CardDetailID = CardDetailID;
        }

        public String getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(String DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String ItemID) {
            this.ItemID = ItemID;
        }

        public String getFlowPrice() {
            return FlowPrice;
        }

        public void setFlowPrice(String FlowPrice) {
            this.FlowPrice = FlowPrice;
        }

        private String ItemID;

        private String FlowPrice;

        public String getWorkerName() {
            return WorkerName;
        }

        public void setWorkerName(String WorkerName) {
            this.WorkerName = WorkerName;
        }

        private String WorkerName;
        /**
         * 项目编码
         */
        private String FlowCode;

        public String getFlowCode() {
            return FlowCode;
        }

        public void setFlowCode(String FlowCode) {
            this.FlowCode = FlowCode;
        }

        /**
         * 单价
         */
        private String UnitPrice;
        /**
         * 工时
         */
        private String WorkHours;

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public String getWorkHours() {
            return WorkHours;
        }

        public void setWorkHours(String WorkHours) {
            this.WorkHours = WorkHours;
        }

        public String getFlowName() {
            return FlowName;
        }

        public void setFlowName(String FlowName) {
            this.FlowName = FlowName;
        }

        public String getPackName() {
            return PackName;
        }

        public void setPackName(String PackName) {
            this.PackName = PackName;
        }

        /**
         * FlowType is a primitive int, so an entry whose value was never set reads 0, which is
         * outside the values listed in its comment; the String FlowType of
         * OperateSelectVipChildBean must be parsed before it is stored here.
         */
        public int getFlowType() {
            return FlowType;
        }

        public void setFlowType(int FlowType) {
            this.FlowType = FlowType;
        }

        public String getApplyShopID() {
            return ApplyShopID;
        }

        public void setApplyShopID(String ApplyShopID) {
            this.ApplyShopID = ApplyShopID;
        }

        /**
         * 项目名称
         */
        private String FlowName;
        /**
         * 套餐名称
         */
        private String PackName;

        /**
         * 类型（1 项目 2 打折卡 3 配件套餐 4 劵  ,5服务套餐,）
         */
        private int FlowType;
        /**
         * ApplyShopID is an ID kept apart from the entry's ShopName; setting one does not fill the
         * other.
         */
        private String ApplyShopID;
        /**
         * 有效日期
         */
        private String ExpireTime;

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String ExpireTime) {
            this.ExpireTime = ExpireTime;
        }

        //套餐id（例：车辆保养等）
        private String PackID;
        //商品id（精品id）
        private String GoodsID;

        public String getPackID() {
            return PackID;
        }

        public void setPackID(String PackID) {
            this.PackID = PackID;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }
    }
}
