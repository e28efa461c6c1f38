/*
 * Represents one page of order records: total and page sizes plus a list of ItemsBean rows. Each
 * row holds an id, row number, creation time string, two money amounts, a count, a state and type
 * fields. Values are only held and returned; no totals are summed from the rows.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class CustomOrderBean {

    private int TotalSize;
    private int pageSize;

    /**
     * Null until setItems is called; TotalSize is not derived from this list's size, so the two
     * can differ.
     */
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

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {
        private int __row_number__;
        private String ID;
        /**
         * RealMoney and Money are stored side by side with no relation enforced between them.
         */
        private double RealMoney;
        private String CreateTime;
        private double Money;
        private int Count;
        /**
         * TypeName and Type are both Strings set independently; SheetState is an int, so a missing
         * state reads as 0.
         */
        private String TypeName;
        private int SheetState;
        private String Type;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public int getSheetState() {
            return SheetState;
        }

        public void setSheetState(int sheetState) {
            SheetState = sheetState;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getRealMoney() {
            return RealMoney;
        }

        public void setRealMoney(double RealMoney) {
            this.RealMoney = RealMoney;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getCount() {
            return Count;
        }

        /**
         * The assignment works without this. only because the parameter count differs in case from
         * the field Count.
         */
        public void setCount(int count) {
            Count = count;
        }
    }
}
