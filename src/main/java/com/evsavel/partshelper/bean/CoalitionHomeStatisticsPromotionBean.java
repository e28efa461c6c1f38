/*
 * Holds day and month sales figures and customer and SKU counts, plus a list of ListBean entries
 * describing items with times, titles, rules and display texts. Every value is only stored and
 * returned through its getter and setter. Nothing relates the day figures to the month ones or
 * fills the text fields from the time fields.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class CoalitionHomeStatisticsPromotionBean {

    /**
     * Money and profit figures are kept as Strings, not numbers, so they keep whatever text was
     * supplied and stay null until set; arithmetic on them needs parsing first, which fails on
     * null or non-numeric text.
     */
    private String sales_money_day;
    private String sales_profit_day;
    private String sales_money_month;
    private String sales_profit_month;
    /**
     * Count fields are primitive ints, so an unset count reads as 0 rather than null and cannot be
     * told apart from a real zero.
     */
    private int customer_day;
    private int customer_month;
    private int sku_day;
    private int sku_month;
    /**
     * Null until setList runs; the setter keeps the caller's list reference as given.
     */
    private List<ListBean> list;

    public String getSales_money_day() {
        return sales_money_day;
    }

    public void setSales_money_day(String sales_money_day) {
        this.sales_money_day = sales_money_day;
    }

    public String getSales_profit_day() {
        return sales_profit_day;
    }

    public void setSales_profit_day(String sales_profit_day) {
        this.sales_profit_day = sales_profit_day;
    }

    public String getSales_money_month() {
        return sales_money_month;
    }

    public void setSales_money_month(String sales_money_month) {
        this.sales_money_month = sales_money_month;
    }

    public String getSales_profit_month() {
        return sales_profit_month;
    }

    public void setSales_profit_month(String sales_profit_month) {
        this.sales_profit_month = sales_profit_month;
    }

    public int getCustomer_day() {
        return customer_day;
    }

    public void setCustomer_day(int customer_day) {
        this.customer_day = customer_day;
    }

    public int getCustomer_month() {
        return customer_month;
    }

    public void setCustomer_month(int customer_month) {
        this.customer_month = customer_month;
    }

    public int getSku_day() {
        return sku_day;
    }

    public void setSku_day(int sku_day) {
        this.sku_day = sku_day;
    }

    public int getSku_month() {
        return sku_month;
    }

    public void setSku_month(int sku_month) {
        this.sku_month = sku_month;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry type; all ten fields are Strings, so start_time, end_time and time are
     * not parsed or validated here.
     */
    public static class ListBean {

        private String id;
        private String name;
        private String app_image;
        private String start_time;
        private String end_time;
        private String title;
        private String rules_introductions;
        /**
         * time and timeTxt, like distanceTxt, are independent fields: setting time does not update
         * timeTxt, so each must be set on its own.
         */
        private String time;
        private String timeTxt;
        private String distanceTxt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApp_image() {
            return app_image;
        }

        public void setApp_image(String app_image) {
            this.app_image = app_image;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRules_introductions() {
            return rules_introductions;
        }

        public void setRules_introductions(String rules_introductions) {
            this.rules_introductions = rules_introductions;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTimeTxt() {
            return timeTxt;
        }

        public void setTimeTxt(String timeTxt) {
            this.timeTxt = timeTxt;
        }

        public String getDistanceTxt() {
            return distanceTxt;
        }

        public void setDistanceTxt(String distanceTxt) {
            this.distanceTxt = distanceTxt;
        }
    }
}
