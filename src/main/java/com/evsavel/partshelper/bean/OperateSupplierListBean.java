/*
 * Holds one page of supplier rows as a list, plus a total count. Both are read through getters
 * only.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of suppliers.
 */
public class OperateSupplierListBean {

    private int TotalSize;
    private List<ItemsBean> Items;

    public int getTotalSize() {
        return TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * A supplier row; passed between screens in an Intent.
     */
    public static class ItemsBean implements Serializable {

        /**
         * All five fields are Strings, and String is itself Serializable. A whole row can
         * therefore be written into an Intent extra and read back with no further work.
         */
        private String contactor;
        private String id;
        private String mobilePhone;
        private String money;
        private String supplierName;

        public String getContactor() {
            return contactor;
        }

        public String getId() {
            return id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getMoney() {
            return money;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }
}
