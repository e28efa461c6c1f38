/*
 * Describes goods offered for a procurement pick: TotalSize is an overall count and Items holds
 * ItemsBean entries, each carrying identity, catalogue, supplier, storage, quantity, price and
 * purchase-reference values as strings plus a check flag. The SerializedName annotation shows Gson
 * maps JSON keys onto these fields by field name, with costPriceX also accepting an alternate key.
 * Some item fields have both a getter and a setter, some only a getter and some only a setter.
 */
package com.evsavel.partshelper.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OperateProcureSelectGoodsBean {

    /**
     * These names start with capitals, and Gson's default naming uses the field name verbatim, so
     * the JSON keys must be TotalSize and Items exactly.
     */
    private int TotalSize;
    private List<ItemsBean> Items;

    /**
     * A primitive int, so it reads 0 if never assigned, and nothing ties it to the size of Items;
     * for example TotalSize 40 with 20 items is accepted.
     */
    public int getTotalSize() {
        return TotalSize;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this bean; null until
     * assigned.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's list reference and does not update TotalSize.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Serializable with no custom code because every field is a String or a boolean; with no
     * declared serialVersionUID, adding or removing fields changes the computed one.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        /**
         * id and goodsID are separate fields: id can be set, while goodsID is read-only.
         */
        private String goodsID;
        private String goodsName;
        private String goodsCode;
        /**
         * Only a getter; under Gson's default naming this field maps to the key OEMCode exactly.
         */
        private String OEMCode;
        private String factoryCode;
        private String spec;
        private String unit;
        /**
         * brandId and brandName are set separately, and nothing here keeps them matching.
         */
        private String brandId;
        private String brandName;
        private String categoryId;
        private String categoryName;
        private String cloudId;
        private String cloudName;
        private String cloudCode;
        private String erpId;
        private String erpGoodsInfo;
        /**
         * supplierId and supplierName are likewise independent, so changing the supplier means
         * setting both.
         */
        private String supplierId;
        private String supplierName;
        private String storageId;
        /**
         * Differs from storageId only in case but is a separate field with only a getter;
         * setStorageId never touches it, so the two can disagree.
         */
        private String storageID;
        private String storageName;
        /**
         * locationId and location are independent values; setting one leaves the other as it was.
         */
        private String locationId;
        private String location;
        private String matchCarModel;
        private String matchPlateNumber;
        /**
         * count can be set, while totalQty, purchaseQty and returnQty are read-only quantities
         * held as text.
         */
        private String count;
        private String totalQty;
        private String purchaseQty;
        private String returnQty;
        private String salePrice;
        private String costPrice;
        /**
         * Gson fills this from the key costPriceX or, as an alternate, CostPrice; a key spelled
         * costPrice fills the separate costPrice field instead. For example, JSON with CostPrice
         * "12.5" sets costPriceX to "12.5" and leaves costPrice null.
         */
        @SerializedName(value = "costPriceX", alternate = "CostPrice")
        private String costPriceX;
        private String purchasePrice;
        private String purchasePriceX;
        private String lastPurchasePrice;
        private String originalPrice;
        /**
         * inTaxRate, noTaxPurchasePrice and noTaxPurchaseMoney are stored independently; setting
         * the rate does not recompute either amount.
         */
        private String inTaxRate;
        private String noTaxPurchasePrice;
        private String noTaxPurchaseMoney;
        /**
         * purchaseID can be set, while purchaseIDX has only a getter; they are distinct fields.
         */
        private String purchaseID;
        private String purchaseIDX;
        private String purchaseDetailID;
        private String purchaseCode;
        private String oldPurchaseDetailId;
        private String comment;
        /**
         * The only non-string field; a primitive that stays false until setCheck(true) is called.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getOEMCode() {
            return OEMCode;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            this.factoryCode = factoryCode;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCloudId() {
            return cloudId;
        }

        public String getCloudName() {
            return cloudName;
        }

        public String getCloudCode() {
            return cloudCode;
        }

        public String getErpId() {
            return erpId;
        }

        public String getErpGoodsInfo() {
            return erpGoodsInfo;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getStorageId() {
            return storageId;
        }

        /**
         * Updates storageId alone; getStorageID reads a different field and is not affected.
         */
        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getStorageID() {
            return storageID;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getMatchCarModel() {
            return matchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            this.matchCarModel = matchCarModel;
        }

        public void setMatchPlateNumber(String matchPlateNumber) {
            this.matchPlateNumber = matchPlateNumber;
        }

        public String getCount() {
            return count;
        }

        /**
         * Stores the text unchecked, so an empty or non-numeric value such as "abc" is kept as
         * given.
         */
        public void setCount(String count) {
            this.count = count;
        }

        public String getTotalQty() {
            return totalQty;
        }

        public String getPurchaseQty() {
            return purchaseQty;
        }

        public String getReturnQty() {
            return returnQty;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        /**
         * Writes costPrice, not costPriceX, so getCostPriceX keeps returning the other field.
         */
        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Null when the JSON carried neither a costPriceX nor a CostPrice key.
         */
        public String getCostPriceX() {
            return costPriceX;
        }

        public void setCostPriceX(String costPriceX) {
            this.costPriceX = costPriceX;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        /**
         * Writes purchasePriceX only; getPurchasePrice still returns purchasePrice.
         */
        public void setPurchasePriceX(String purchasePriceX) {
            this.purchasePriceX = purchasePriceX;
        }

        public String getLastPurchasePrice() {
            return lastPurchasePrice;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            this.lastPurchasePrice = lastPurchasePrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getInTaxRate() {
            return inTaxRate;
        }

        /**
         * Changes only the rate; noTaxPurchasePrice and noTaxPurchaseMoney must be set separately
         * if they are to follow it.
         */
        public void setInTaxRate(String inTaxRate) {
            this.inTaxRate = inTaxRate;
        }

        public String getNoTaxPurchasePrice() {
            return noTaxPurchasePrice;
        }

        public void setNoTaxPurchasePrice(String noTaxPurchasePrice) {
            this.noTaxPurchasePrice = noTaxPurchasePrice;
        }

        public String getNoTaxPurchaseMoney() {
            return noTaxPurchaseMoney;
        }

        public void setNoTaxPurchaseMoney(String noTaxPurchaseMoney) {
            this.noTaxPurchaseMoney = noTaxPurchaseMoney;
        }

        public String getPurchaseID() {
            return purchaseID;
        }

        public void setPurchaseID(String purchaseID) {
            this.purchaseID = purchaseID;
        }

        public String getPurchaseIDX() {
            return purchaseIDX;
        }

        /**
         * purchaseDetailID and oldPurchaseDetailId have setters only in this class, so nothing
         * here reads them back.
         */
        public void setPurchaseDetailID(String purchaseDetailID) {
            this.purchaseDetailID = purchaseDetailID;
        }

        public String getPurchaseCode() {
            return purchaseCode;
        }

        public void setPurchaseCode(String purchaseCode) {
            this.purchaseCode = purchaseCode;
        }

        public void setOldPurchaseDetailId(String oldPurchaseDetailId) {
            this.oldPurchaseDetailId = oldPurchaseDetailId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
