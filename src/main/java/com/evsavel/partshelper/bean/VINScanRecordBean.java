/*
 * Has the same shape as the other history pages: list holds this page, and the int total is not
 * computed from list, so the two can differ.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * One page of VIN scan history.
 */
public class VINScanRecordBean {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String carGroup;
        /**
         * createTime is text and is not parsed here.
         */
        private String createTime;
        private String vin;

        public String getCarGroup() {
            return carGroup;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getVin() {
            return vin;
        }
    }
}
