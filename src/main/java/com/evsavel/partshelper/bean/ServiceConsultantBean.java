/*
 * Holds one page of service-consultant commission rows: pageSize and TotalSize are paging numbers,
 * and Items lists one ItemsBean per consultant. Each row carries an ID, a Name and a Phone, plus
 * integer counts named sheet and CustomerCount. Everything is plain storage, and Items is null
 * until setItems is called.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/*
*
* 提成-服务顾问
*
* */
public class ServiceConsultantBean {


    /**
     * pageSize : 0
     * Items : [{"__row_number__":1,"sheet":0,"Phone":"Phone","ID":"ID","CustomerCount":0,"Name":"Name"}]
     * TotalSize : 0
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

    /**
     * Assigns to the field by name without this, because the lower-case parameter does not hide
     * the capitalised field.
     */
    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * In the sample, sheet and CustomerCount are 0 and __row_number__ is 1; an absent count also
     * defaults to 0, so it cannot be told apart from a real zero.
     */
    public static class ItemsBean {
        /**
         * __row_number__ : 1
         * sheet : 0
         * Phone : Phone
         * ID : ID
         * CustomerCount : 0
         * Name : Name
         */

        private int __row_number__;
        private int sheet;
        private String Phone;
        private String ID;
        private int CustomerCount;
        private String Name;

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public int getSheet() {
            return sheet;
        }

        public void setSheet(int sheet) {
            this.sheet = sheet;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getCustomerCount() {
            return CustomerCount;
        }

        public void setCustomerCount(int CustomerCount) {
            this.CustomerCount = CustomerCount;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
