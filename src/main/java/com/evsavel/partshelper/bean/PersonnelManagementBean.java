/*
 * One page of staff entries, holding paging numbers and a list of nested ItemsBean rows with
 * contact, role, work type, customer count and money share. Only the rows implement Serializable,
 * so a single row can be serialized on its own while the page object cannot.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this wrapper throws NotSerializableException because the class does not implement
 * Serializable, even though its rows do.
 */
public class PersonnelManagementBean {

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
     * Returns the stored list directly, so edits by the caller change this page; it stays null
     * until setItems is called.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Serializable with no declared serialVersionUID, so changing the field set changes the
     * derived one and stops copies written before the change from being read back.
     */
    public static class ItemsBean implements Serializable {
        private String Phone;
        /**
         * shareRealMoney is a double, so summing many rows can build up rounding error; round
         * before display.
         */
        private double shareRealMoney;
        private String JoinDate;
        private String Avatar;
        private int CustomerCount;
        private int __row_number__;
        private String Name;
        private String CreateTime;
        private String RoleName;
        private String TypeOfWork;
        private String ID;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public double getShareRealMoney() {
            return shareRealMoney;
        }

        public void setShareRealMoney(double shareRealMoney) {
            this.shareRealMoney = shareRealMoney;
        }

        public String getJoinDate() {
            return JoinDate;
        }

        public void setJoinDate(String joinDate) {
            JoinDate = joinDate;
        }

        public String getTypeOfWork() {
            return TypeOfWork;
        }

        public void setTypeOfWork(String typeOfWork) {
            TypeOfWork = typeOfWork;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        /**
         * The field is upper-case and the parameter lower-case, so this assignment writes the
         * field with or without this. Giving the parameter the exact field name would make the
         * bare form a self-assignment.
         */
        public void setCustomerCount(int customerCount) {
            this.CustomerCount = customerCount;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
