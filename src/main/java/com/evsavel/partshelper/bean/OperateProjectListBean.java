/*
 * Holds an Items list of project lines, each a Serializable ItemsBean whose values are strings
 * plus a builderList of Builder objects. name, categoryID and sortID have only setters; every
 * other item field has both a getter and a setter.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

public class OperateProjectListBean {

    /**
     * No setter, so the list is only assigned by whatever fills the object.
     */
    private List<ItemsBean> Items;

    /**
     * Returns the stored list, not a copy; null until assigned.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Serializing an item needs every field to be serializable: the Strings are, but builderList
     * succeeds only if its list class and each Builder are serializable too.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        /**
         * name is distinct from itemName; name can only be set here, while itemName is both read
         * and written.
         */
        private String name;
        private String itemName;
        private String itemCode;
        /**
         * categoryID and sortID are write-only in this class.
         */
        private String categoryID;
        private String sortID;
        private String bizTag;
        /**
         * unitPrice, workHours, discountNumber, discountPrice and amount are independent text; for
         * example, setting unitPrice "100" and workHours "2" leaves amount unchanged until
         * setAmount is called.
         */
        private String unitPrice;
        private String workHours;
        private String discountNumber;
        private String discountPrice;
        private String amount;
        private String comment;
        /**
         * builderId and builderName hold one builder while builderList holds several; none of
         * their setters updates the others.
         */
        private String builderId;
        private String builderName;
        private List<Builder> builderList;
        /**
         * saleManID and saleManName are set separately and can disagree.
         */
        private String saleManID;
        private String saleManName;
        /**
         * cardDetailID and the service pack fields are plain references with no checks, and any of
         * them may be null.
         */
        private String cardDetailID;
        private String servicePackID;
        private String servicePackName;
        private String servicePackDetailID;
        private String itemType;
        /**
         * The three external supplier fields are independent; externalCostMoney is text and needs
         * parsing before any sum.
         */
        private String externalSupplierID;
        private String externalSupplierName;
        private String externalCostMoney;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getBizTag() {
            return bizTag;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        /**
         * Stores the text unchecked, so an empty or non-numeric string is kept as given.
         */
        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getWorkHours() {
            return workHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Overwrites amount directly; this class never derives it from the price, hours or
         * discount fields.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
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
         * Returns the stored list, or null if none was set.
         */
        public List<Builder> getBuilderList() {
            return builderList;
        }

        /**
         * Keeps the caller's list reference; builderId and builderName stay as they were.
         */
        public void setBuilderList(List<Builder> builderList) {
            this.builderList = builderList;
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

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        /**
         * Changes only servicePackID; servicePackName and servicePackDetailID keep their old
         * values.
         */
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

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public void setExternalSupplierID(String externalSupplierID) {
            this.externalSupplierID = externalSupplierID;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public void setExternalSupplierName(String externalSupplierName) {
            this.externalSupplierName = externalSupplierName;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
        }

        /**
         * Adds no members to OperateSelectGoodsBean.ItemsBean.Builder and serves as the element
         * type of builderList.
         */
        public static class Builder extends OperateSelectGoodsBean.ItemsBean.Builder {
        }
    }
}
