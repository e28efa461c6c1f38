/*
 * Models one page of procurement records as a list of ItemsBean rows plus a total count. Each row
 * is a flat set of string fields for one purchase order: amount, purchase time, stock and checkout
 * states, buyer, supplier, codes and goods name. Rows have plain getters and setters with no
 * conversion. Nothing here parses or validates values, so amounts and times stay text.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class OperateProcureManageBean {
    /**
     * Null until setItems is called; the list reference is stored as given, so later changes to
     * the caller's list show through getItems.
     */
    private List<ItemsBean> Items;
    /**
     * An int that defaults to 0 and is set separately from Items, so nothing here keeps it equal
     * to the list's size.
     */
    private int TotalSize;

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * Declared static so rows can be created on their own, without an enclosing
     * OperateProcureManageBean instance.
     */
    public static class ItemsBean {
        private String AmountMoney;
        private String PurchaseTime;
        private String InventoryState;
        private String BuyName;
        private String Comment;
        private String __row_number__;
        private String SupplierName;
        private String PurchaseCode;
        private String CheckoutMoney;
        private String ID;
        private String CheckoutState;
        private String GoodsName;

        public String getAmountMoney() {
            return AmountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            AmountMoney = amountMoney;
        }

        public String getPurchaseTime() {
            return PurchaseTime;
        }

        public void setPurchaseTime(String purchaseTime) {
            PurchaseTime = purchaseTime;
        }

        public String getInventoryState() {
            return InventoryState;
        }

        public void setInventoryState(String inventoryState) {
            InventoryState = inventoryState;
        }

        public String getBuyName() {
            return BuyName;
        }

        public void setBuyName(String buyName) {
            BuyName = buyName;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        /**
         * The accessor names keep the field's double underscores, so bean-style property lookup
         * sees the name __row_number__; the row number is held as text.
         */
        public String get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(String rowNumber) {
            __row_number__ = rowNumber;
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public void setSupplierName(String supplierName) {
            SupplierName = supplierName;
        }

        public String getPurchaseCode() {
            return PurchaseCode;
        }

        public void setPurchaseCode(String purchaseCode) {
            PurchaseCode = purchaseCode;
        }

        public String getCheckoutMoney() {
            return CheckoutMoney;
        }

        public void setCheckoutMoney(String checkoutMoney) {
            CheckoutMoney = checkoutMoney;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCheckoutState() {
            return CheckoutState;
        }

        public void setCheckoutState(String checkoutState) {
            CheckoutState = checkoutState;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }
    }
}
