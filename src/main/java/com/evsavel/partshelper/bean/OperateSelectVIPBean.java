/*
 * Holds a selected package's name, ID and shop name together with a list of ListBean entries. Each
 * entry describes one line of that package: identifiers, quantities, prices, flow data and expiry.
 * Neither class has logic. Each getter returns the stored reference and each setter stores its
 * argument unchanged, so callers must parse the String-typed numbers and check for null
 * themselves. Only ListBean is Serializable, so a single entry can be written by Java
 * serialization but the outer holder cannot.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

public class OperateSelectVIPBean {


    private String PackName;

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }
    private String PackID;

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String PackID) {
        this.PackID = PackID;
    }
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    private List<ListBean> list;

    /**
     * Returns the same List instance that was set, not a copy, so adding or removing entries
     * through it changes this bean; it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One package line. Every price, quantity and discount is kept as a String, so arithmetic
     * needs parsing first and the caller must handle a null or non-numeric value; only isexpire
     * and FlowType are ints.
     */
    public static class ListBean implements Serializable {
        private String ItemID;
        private String ExpireTime;
        private String TotalQty;
        private String AmountQty;
        private String DiscountPrice;
        private String OriginalPrice;
        private String BizTag;
        private String Comment;
        private String BrandName;
        private String DiscountNumber;
        /**
         * Spec, erpID and FactoryCode have getters but no setters, so nothing in this class
         * assigns them; they read null unless filled by direct field access such as reflection.
         */
        private String Spec;

        public String getSpec() {
            return Spec;
        }

        private String erpID;
        private String FactoryCode;//厂商

        public String getFactoryCode() {
            return FactoryCode;
        }

        public String getErpID() {
            return erpID;
        }

        //成本价
        private String CostPrice;
        public String getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(String costPrice) {
            CostPrice = costPrice;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String BizTag) {
            this.BizTag = BizTag;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        /**
         * saleQty and amount have no initial value, unlike the saleQty of
         * OperateSelectVipChildBean, which starts at "0", so here both read null until their
         * setters run.
         */
        private String saleQty;

        public String getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        private String amount;

        public String getDiscountNumber() {
            return DiscountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            DiscountNumber = discountNumber;
        }

        public String getAmountQty() {
            return AmountQty;
        }

        public void setAmountQty(String amountQty) {
            AmountQty = amountQty;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            OriginalPrice = originalPrice;
        }

        public String getTotalQty() {
            return TotalQty;
        }

        public void setTotalQty(String totalQty) {
            TotalQty = totalQty;
        }


        private String CardDetailID;




        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setCardDetailID(String CardDetailID) {
            this.CardDetailID = CardDetailID;
        }

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(String DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }


        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String ItemID) {
            this.ItemID = ItemID;
        }



        private String FlowPrice;
        public String getFlowPrice() {
            return FlowPrice;
        }

        public void setFlowPrice(String flowPrice) {
            FlowPrice = flowPrice;
        }

        private String FlowCode;



        public String getFlowCode() {
            return FlowCode;
        }

        public void setFlowCode(String FlowCode) {
            this.FlowCode = FlowCode;
        }
        private String UnitPrice;



        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        private String WorkHours;

        public String getWorkHours() {
            return WorkHours;
        }

        public void setWorkHours(String WorkHours) {
            this.WorkHours = WorkHours;
        }
        private String FlowName;

        public String getFlowName() {
            return FlowName;
        }

        public void setFlowName(String FlowName) {
            this.FlowName = FlowName;
        }

        /**
         * PackName and PackID in each entry are separate from the outer holder's fields of the
         * same name; setting one does not update the other, so an entry can carry values that
         * differ from its holder's.
         */
        private String PackName;

        public String getPackName() {
            return PackName;
        }

        public void setPackName(String PackName) {
            this.PackName = PackName;
        }

        /**
         * isexpire and FlowType are primitive ints, so an entry never holds null for them and
         * reads 0 when they were never set; that default cannot be told apart from an explicit 0.
         */
        private int isexpire;

        public int getFlowType() {
            return FlowType;
        }

        public void setFlowType(int flowType) {
            FlowType = flowType;
        }

        private int FlowType;

        public int getIsexpire() {
            return isexpire;
        }

        public void setIsexpire(int isexpire) {
            this.isexpire = isexpire;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String ExpireTime) {
            this.ExpireTime = ExpireTime;
        }
        private String PackID;

        public String getPackID() {
            return PackID;
        }

        public void setPackID(String PackID) {
            this.PackID = PackID;
        }

        private String GoodsID;

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }
    }
}
