/*
 * Models one page of participant rows for a group booking activity: a page size, a total count and
 * a list of rows. Each row carries money, an avatar, a state text, a captain value, a payment time
 * and a phone. It also holds a nested mapList whose entries repeat that subset without the row
 * number or state. Nothing here computes totals or checks Items.size() against TotalSize; the
 * values are kept as given.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class GroupBookingActivityDetailBean {

    /**
     * pageSize : 25
     * TotalSize : 4
     * Items :
     */

    private int pageSize;
    private int TotalSize;
    /**
     * Items is null until setItems runs, so callers iterating it must check for null as well as
     * for an empty list.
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
        /**
         * __row_number__ : 1
         * Money : 0
         * HeadImgurl :
         * state : 未加入
         * Captain : 0
         * PayTime : 2017-11-12 23:09:58
         * MobilePhone :
         * mapList :
         */

        private int __row_number__;
        /**
         * Money is a double, so whole amounts read back with a fractional part; for example, a
         * stored 0 prints as 0.0 unless it is formatted.
         */
        private double Money;
        private String HeadImgurl;
        /**
         * state holds display text, as the sample value shows, not a numeric code, so any check
         * against it is a string comparison.
         */
        private String state;
        private int Captain;
        private String PayTime;
        private String MobilePhone;
        /**
         * mapList nests further entries under each row and is null until setMapList runs.
         */
        private List<MapListBean> mapList;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public double getMoney() {
            return Money;
        }

        /**
         * The parameter is lowercase money while the field is Money, so the bare assignment writes
         * the field without needing this.
         */
        public void setMoney(double money) {
            Money = money;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        public void setHeadImgurl(String HeadImgurl) {
            this.HeadImgurl = HeadImgurl;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public int getCaptain() {
            return Captain;
        }

        public void setCaptain(int Captain) {
            this.Captain = Captain;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public void setMapList(List<MapListBean> mapList) {
            this.mapList = mapList;
        }

        /**
         * Repeats the payment fields of the outer ItemsBean, minus the row number and state. The
         * two classes share no code, so a field added to one does not appear in the other.
         */
        public static class MapListBean {
            /**
             * Money : 33333
             * HeadImgurl :
             * PayTime : 2017-11-12 23:09:58
             * Captain : 0
             * MobilePhone :
             */

            private double Money;
            private String HeadImgurl;
            private String PayTime;
            private int Captain;
            private String MobilePhone;

            public double getMoney() {
                return Money;
            }

            public void setMoney(double Money) {
                this.Money = Money;
            }

            public String getHeadImgurl() {
                return HeadImgurl;
            }

            public void setHeadImgurl(String HeadImgurl) {
                this.HeadImgurl = HeadImgurl;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String PayTime) {
                this.PayTime = PayTime;
            }

            public int getCaptain() {
                return Captain;
            }

            public void setCaptain(int Captain) {
                this.Captain = Captain;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }
        }
    }
}
