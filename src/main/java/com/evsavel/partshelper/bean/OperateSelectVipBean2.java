/*
 * Holds one page of member-card results: a page size, a total count and the list of ItemsBean rows
 * on that page. Each row describes a card and its holder, carries a selection flag, and can own a
 * list of OperateSelectVipChildBean sub-items. The classes only store and return values; nothing
 * here checks that Items is no longer than pageSize or that TotalSize agrees with it.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class OperateSelectVipBean2 {

    /**
     * pageSize and TotalSize are primitive ints and read 0 until set, never null.
     */
    private int pageSize;
    private int TotalSize;
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    /**
     * Returns the stored List reference itself, not a copy; changing it changes this page, and it
     * is null until setItems runs.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * ItemsBean is not Serializable, unlike OperateSelectVipChildBean, so its child entries can be
     * written by Java serialization but a whole row cannot.
     */
    public static class ItemsBean {
        private int __row_number__;
        /**
         * 卡号
         */
        private String cardCode;
        /**
         * 客户ID
         */
        private String customerID;
        /**
         * ID
         */
        private String id;
        /**
         * 套餐名
         */
        private String packName;
        /**
         * 0正常，1过期
         */
        private int useType;
        /**
         * 客户姓名
         */
        private String customerName;
        /**
         * 是否可用
         */
        private boolean canUse;
        /**
         * 适用车型
         */
        private String carIds;

        /**
         * 选中判断
         */
        private boolean isChecked = false;

        /**
         * getChildList and setChildList work on the public mChildList field, which can also be
         * replaced directly without the setter; both routes reach the same field.
         */
        public List<OperateSelectVipChildBean> getChildList() {
            return mChildList;
        }

        public void setChildList(List<OperateSelectVipChildBean> mChildList) {
            this.mChildList = mChildList;
        }

        /**
         * 会员卡子项
         */
        public List<OperateSelectVipChildBean> mChildList;

        /**
         * 手机号
         */
        private String mobilePhone;

        /**
         * isChecked starts false for every new row, and setChecked changes only this row, so any
         * rule that spans rows has to be kept by the calling code.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        public String getCarIds() {
            return carIds;
        }

        public void setCarIds(String carIds) {
            this.carIds = carIds;
        }
    }
}
