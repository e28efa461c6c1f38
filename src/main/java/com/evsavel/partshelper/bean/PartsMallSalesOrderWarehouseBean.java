/*
 * Holds a list of warehouse sales order items: an int total and a list of ItemsBean, each with its
 * own list of part rows. The only setter in the file is ItemsBean's setIn, so every other value
 * arrives from outside these methods and is only read back.
 */
package com.evsavel.partshelper.bean;

import java.util.ArrayList;
import java.util.List;

public class PartsMallSalesOrderWarehouseBean {

    /**
     * total : 2
     */

    private int total;
    private List<ItemsBean> list;

    /**
     * total is a separate int that defaults to 0. It is never compared with the list here, so it
     * can differ from the list's length.
     */
    public int getTotal() {
        return total;
    }


    public List<ItemsBean> getList() {
        return list;
    }


    public static class ItemsBean {
        /**
         * id : 120
         * order_sn : TH1234-00092
         * statusTxt : 备货中
         * status : 1
         * kind : 11
         * detail : []
         * created_at : 2018-01-07 00:19:11
         * buy_count : 15
         * return_count : 2
         */

        private String id;
        private String order_sn;
        private String buy_name;
        private String created_name;
        private String statusTxt;
        private String status;
        private String kind;
        private String created_at;
        private String buy_count;
        private String return_count;
        private String sales_id;
        /**
         * Starts true for every new item, unlike an uninitialised boolean, which is false. Bean
         * introspection reads isIn() and setIn() as a property named "in".
         */
        private boolean isIn=true;

        public boolean isIn() {
            return isIn;
        }

        public void setIn(boolean in) {
            isIn = in;
        }

        public String getSales_id() {
        return sales_id;
    }

        /**
         * Declared after the methods, which Java allows. It stays null until it is assigned from
         * outside, because no setter exists.
         */
        private ArrayList<SheetDetailListBean> detail;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getBuy_name() {
            return buy_name;
        }

        public String getCreated_name() {
            return created_name;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public String getStatus() {
            return status;
        }

        public String getKind() {
            return kind;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public String getReturn_count() {
            return return_count;
        }

        public ArrayList<SheetDetailListBean> getDetail() {
            return detail;
        }

        public String getCreated_at() {
            return created_at;
        }

        /**
         * A separate type from the classes with the same name in PartsMallSaleOrderDetailsBean and
         * PartsMallSalesOrderWarehouseDetailsBean, so references must be qualified when more than
         * one is in use.
         */
        public static class SheetDetailListBean {
            /**
             * id : 2
             * parts_name : 汽车滤
             * sales_count : 3
             * return_count : 0
             */

            private String id;
            private String parts_name;
            private String parts_brand_name;
            private String sales_count;
            private String return_count;

            public String getParts_brand_name() {
                return parts_brand_name;
            }

            public String getReturn_count() {
                return return_count;
            }

            public String getId() {
                return id;
            }

            public String getParts_name() {
                return parts_name;
            }

            public String getSales_count() {
                return sales_count;
            }

        }
    }
}
