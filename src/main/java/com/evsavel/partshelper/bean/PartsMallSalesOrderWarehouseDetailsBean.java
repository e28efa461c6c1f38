/*
 * Holds one warehouse sales order's details and its part rows. Both the outer class and
 * SheetDetailListBean implement Serializable, so instances can be written and read back with Java
 * serialization. Most fields are strings with getters only. The rows also carry the int fields
 * canReturnQty and inputQry and a few setters, which are the row values a caller can change.
 * ReturnObject is a separate holder for one id.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding or
 * removing fields changes that value, and instances serialized before the change then fail to
 * load.
 */
public class PartsMallSalesOrderWarehouseDetailsBean implements Serializable {

    /**
     * id : 261
     * order_sn : TH1234-000192
     * statusTxt : 备货中
     * status : 1
     * kind : 11
     * created_at : 2018-02-02 15:08:19
     * buy_count : 35
     * return_count : 0
     */

    private String code;
    /**
     * Defaults to false and has no setter. Its accessor is getIsIn(), which bean introspection
     * reads as a property named "isIn", unlike the isIn() and setIn() pair on ItemsBean.
     */
    private boolean isIn;

    public boolean getIsIn() {
        return isIn;
    }

    public String getCode() {
        return code;
    }

    public String getSales_sn() {
        return sales_sn;
    }

    public String getSales_id() {
        return sales_id;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getCheck_name() {
        return check_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getStock_time() {
        return stock_time;
    }

    public String getStock_name() {
        return stock_name;
    }

    /**
     * These fields are declared between methods. Java allows this, and their position has no
     * effect on behaviour.
     */
    private String id;
    private String order_sn;
    private String buy_name;
    private String statusTxt;
    private String status;
    private String kind;
    private String created_at;

    public String getSales_count() {
        return sales_count;
    }

    private String sales_count;
    private String check_time;
    private String check_name;
    private String total_amount;
    private String stock_time;
    private String stock_name;
    private String buy_count;
    private String return_count;
    /**
     * A text value, not a boolean, and nothing here interprets it.
     */
    private String is_return;
    private String sales_id;
    private String sales_sn;
    public String getIs_return() {
        return is_return;
    }

    /**
     * ArrayList is Serializable, so the rows are written along with the order as long as each
     * element is serializable, which SheetDetailListBean is.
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
     * Static nested and Serializable, matching the outer class so the detail list can be
     * serialized with it. It declares no serialVersionUID either.
     */
    public static class SheetDetailListBean implements Serializable{
        /**
         * id : 11
         * parts_name : 汽车滤
         * parts_brand_name : 大戏
         * sales_count : 17
         * return_count : 0
         */

        private String id;
        private String count;
        private String parts_name;
        private String parts_brand_name;
        private String parts_id;
        private String parts_code;
        private String parts_factory_code;
        private String sales_price;
        private String final_count;
        private String sales_count;
        private String return_count;
        private String sales_order_parts_id;
        private String retrogressive_num;
        private String parts_unit_name;
        private String location;
        public String getImgs() {
            return imgs;
        }

        private String imgs;

        public String getRetrogressive_num() {
            return retrogressive_num;
        }

        public String getSales_order_parts_id() {
            return sales_order_parts_id;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * An int, not a String like the other quantities, so it reads 0 until setCanReturnQty is
         * called. Nothing here bounds it against sales_count or return_count.
         */
        private int canReturnQty;

        public int getCanReturnQty() {
            return canReturnQty;
        }

        public void setCanReturnQty(int canReturnQty) {
            this.canReturnQty = canReturnQty;
        }

        /**
         * Overwrites the value that came with the row, with no check against the row's other
         * counts.
         */
        public void setReturn_count(String return_count) {

            this.return_count = return_count;

        }

        public void setCount(String count){
            this.count = count;
        }

        public int getInputQry() {
            return inputQry;
        }

        public void setInputQry(int inputQry) {
            this.inputQry = inputQry;
        }

        /**
         * Also an int that defaults to 0. setInputQry enforces no bound, so negative values or
         * values above canReturnQty are stored as given.
         */
        private int inputQry;

        public String getParts_unit_name() {
            return parts_unit_name;
        }

        public String getLocation() {
            return location;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public String getParts_id(){
            return parts_id;
        }
        public String getParts_name() {
            return parts_name;
        }

        public String getParts_code() {
            return parts_code;
        }

        public String getParts_factory_code() {
            return parts_factory_code;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getFinal_count() {
            return final_count;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getReturn_count() {
            return return_count;
        }

        public String getId() {
            return id;
        }

    }
    /**
     * A static nested holder with one getter and no setter. Unlike the other two classes in this
     * file, it does not implement Serializable.
     */
    public static class ReturnObject{
        private String return_id;

        public String getReturn_id() {
            return return_id;
        }
    }
}
