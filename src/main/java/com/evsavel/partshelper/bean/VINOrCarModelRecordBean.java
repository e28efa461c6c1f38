/*
 * list holds this page's records, and total is a separate count that is not derived from list, so
 * list.size() and total can differ. Each record is a read-only set of strings.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * One page of VIN or car model query history.
 */
public class VINOrCarModelRecordBean {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String carText;
        private String cardmodelInfo;
        /**
         * groupIds is a single string, so any splitting into ids is up to the caller.
         */
        private String groupIds;
        private String liyangId;
        private String vin;

        public String getCarText() {
            return carText;
        }

        public String getCardmodelInfo() {
            return cardmodelInfo;
        }

        public String getGroupIds() {
            return groupIds;
        }

        public String getLiyangId() {
            return liyangId;
        }

        public String getVin() {
            return vin;
        }
    }
}
