/*
 * Holds a page of goods or service items plus a pageSize. Each row is an ItemsBean carrying codes,
 * prices, stock counts, service-pack links, sales and builder assignments, and purchase-entry
 * fields. ItemsBean also keeps per-row state: a check flag and an isTotal flag. getQty and
 * getPickingQty substitute "0" for values StringUtils.isEmpty accepts. Several fields start with
 * defaults, such as saleQty "0" and PurchaseQty "1", so a fresh row reads as zero for sale and one
 * for purchase. Builder is a nested pair of builder ID and name held in builderList.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 项目/商品查询(库存，建议零售价，施工人)
 */

public class OperateSelectGoodsBean {

    /**
     * pageSize is a primitive int, so it reads 0 when never set, which cannot be told apart from
     * an explicit zero.
     */
    private int pageSize;
    /**
     * Items is null until setItems is called, and getItems returns the stored list itself, so
     * changes a caller makes to that list are seen through this bean.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * ItemsBean is static, so it holds no reference to an enclosing OperateSelectGoodsBean and can
     * be serialized on its own although the outer class is not Serializable. For that to succeed,
     * builderList must hold a Serializable List implementation.
     */
    public static class ItemsBean implements Serializable {

        private String saleManID;
        private String saleManName;
        /**
         * This lowercase discountNumber is distinct from DiscountNumber below:
         * getUrgentDiscountNumber and setUrgentDiscountNumber use this field, while
         * getDiscountNumber and setDiscountNumber use the uppercase one.
         */
        private String discountNumber;//紧急程度ID
        private String GoodsCode;
        private String GoodsName;
        private String BrandName;
        private String BrandID;
        /**
         * UnitPrice, CostPrice and LastPurchasePrice have no default and are null on a new row,
         * unlike the purchase fields further down, which start at "0" or "1".
         */
        private String UnitPrice;
        private String CostPrice;
        private String FactoryCode;
        private String Spec;
        private String ID;

        /**
         * qty is read through getQty, which replaces an empty value with "0"; shopQty and dmsQty
         * are separate counts with getters only, returned raw.
         */
        private String qty;
        private String shopQty;
        private String Unit;
        private String LastPurchasePrice;
        private String MatchPlateNumber;
        private String BizTag;
        private String CategoryID;
        private String Comment;
        private String OEMCode;
        private String CreateTime;
        private String MatchCarModel;
        private String CategoryName;
        private String DiscountNumber;
        private String servicePackID;
        private String servicePackDetailID;
        private String servicePackName;
        /**
         * discountPriceOne and discountPrice are separate fields: discountPrice starts at "0",
         * while discountPriceOne starts null.
         */
        private String discountPriceOne;
        /**
         * The single builderId and builderName sit beside builderList; nothing here keeps them
         * consistent, so a caller changing one must update the other itself.
         */
        private String builderId;
        private String builderName;
        /**
         * amount is stored, never computed here; changing saleQty or discountPrice leaves it as it
         * was, so a caller changing either must set amount as well.
         */
        private String amount;
        /**
         * These defaults let a fresh row parse to zero instead of failing on null, but a setter
         * called with null replaces the default.
         */
        private String saleQty = "0";
        private String discountPrice = "0";
        private String billPartDetailID;
        private String CardDetailID;
        private String erpID;//erpID的值
        private String dmsQty;//dms库中商品数量
        private String pickingQty;//拣货状态数量

        public void setErpID(String erpID) {
            this.erpID = erpID;
        }

        /**
         * Returned as stored, with no "0" substitution, unlike getQty and getPickingQty, so
         * callers must handle null; getShopQty below behaves the same.
         */
        public String getDmsQty() {
            return dmsQty;
        }

        public void setPickingQty(String pickingQty) {
            this.pickingQty = pickingQty;
        }

        /**
         * Whenever StringUtils.isEmpty accepts the stored value, this returns "0" instead, so
         * callers can parse the result without their own empty check. Any other value, even
         * non-numeric text, passes through unchanged.
         */
        public String getPickingQty() {
            return StringUtils.isEmpty(pickingQty) ? "0" : pickingQty;
        }

        public String getErpID() {
            return erpID;
        }

        public String getShopQty() {
            return shopQty;
        }


        /**
         * isCheck starts false and changes only through setCheck; as with isTotal, the JavaBeans
         * property name is check (and total), not the field name.
         */
        private boolean isCheck=false;
        /**
         * PurchaseMoney is not derived from the other two: after setPurchasePrice("12.5") and
         * setPurchaseQty("2") it still reads "0" until the caller sets "25" through
         * setPurchaseMoney.
         */
        private String  PurchasePrice="0";//入购价
        private String  PurchaseQty="1";//入购数量
        private String  PurchaseMoney="0";//入购金额
        /**
         * storageName and storageId start as empty strings rather than null, so their getters
         * return an empty string until set.
         */
        private String  storageName="";
        private String  storageId="";


        //判断是否为合计栏信息
        private boolean isTotal=false;

        /**
         * The class computes no totals, so a row flagged this way holds whatever quantities and
         * prices were set on it.
         */
        public boolean isTotal() {
            return isTotal;
        }

        public void setTotal(boolean total) {
            isTotal = total;
        }

        public void setPurchasePrice(String purchasePrice) {
            PurchasePrice = purchasePrice;
        }

        public void setPurchaseQty(String purchaseQty) {
            PurchaseQty = purchaseQty;
        }

        public void setPurchaseMoney(String purchaseMoney) {
            PurchaseMoney = purchaseMoney;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public String getPurchaseQty() {
            return PurchaseQty;
        }

        public String getPurchaseMoney() {
            return PurchaseMoney;
        }

        public String getStorageName() {
            return storageName;
        }

        public String getStorageId() {
            return storageId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }



        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getUrgentDiscountNumber() {
            return discountNumber;
        }

        public void setUrgentDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }


        public String getLastPurchasePrice() {
            return LastPurchasePrice;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            LastPurchasePrice = lastPurchasePrice;
        }

        public String getBrandID() {
            return BrandID;
        }

        public void setBrandID(String brandID) {
            BrandID = brandID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }

        public void setDiscountPriceOne(String discountPriceOne) {
            this.discountPriceOne = discountPriceOne;
        }

        public String getBillPartDetailID() {
            return billPartDetailID;
        }

        public void setBillPartDetailID(String billPartDetailID) {
            this.billPartDetailID = billPartDetailID;
        }

        public String getBuilderId() {
            return builderId;
        }

        public void setBuilderId(String builderId) {
            this.builderId = builderId;
        }

        public String getBuilderName() {
            return builderName;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
        }

        /**
         * builderList is null until setBuilderList is called, and the getter returns the stored
         * list itself rather than a copy.
         */
        private List<Builder> builderList;

        public List<Builder> getBuilderList() {
            return builderList;
        }

        public void setBuilderList(List<Builder> builderList) {
            this.builderList = builderList;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            CardDetailID = cardDetailID;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDiscountNumber() {
            return DiscountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            DiscountNumber = discountNumber;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getOEMCode() {
            return OEMCode;
        }

        public void setOEMCode(String OEMCode) {
            this.OEMCode = OEMCode;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String bizTag) {
            BizTag = bizTag;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getMatchCarModel() {
            return MatchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            MatchCarModel = matchCarModel;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getMatchPlateNumber() {
            return MatchPlateNumber;
        }

        public void setMatchPlateNumber(String MatchPlateNumber) {
            this.MatchPlateNumber = MatchPlateNumber;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            this.GoodsName = goodsName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            this.FactoryCode = factoryCode;
        }

        /**
         * For example, a stored qty of "3" comes back as "3", while a value StringUtils.isEmpty
         * accepts comes back as "0"; the field itself keeps the original value.
         */
        public String getQty() {
            return StringUtils.isEmpty(qty) ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(String CostPrice) {
            this.CostPrice = CostPrice;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String spec) {
            this.Spec = spec;
        }

        /**
         * Builder is a plain serializable pair whose fields both start null. This class does not
         * fill ItemsBean's own builderId and builderName from it.
         */
        public static class Builder implements Serializable {

            private String builderName;
            private String builderId;

            public String getBuilderId() {
                return builderId;
            }

            public void setBuilderId(String builderId) {
                this.builderId = builderId;
            }

            public String getBuilderName() {
                return builderName;
            }

            public void setBuilderName(String builderName) {
                this.builderName = builderName;
            }
        }
    }
}
