/*
 * Groups the time slots of one date: the date, its display name and a list of TimeListBean slots.
 * The outer class has no setters, while each slot can be changed after it is built.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class AppointmentNetDateBean {

    private String date;
    private String dateName;
    private List<TimeListBean> timeList;

    public String getDate() {
        return date;
    }

    public String getDateName() {
        return dateName;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public static class TimeListBean {

        private String time;
        /**
         * type is an int whose values are not interpreted here; it reads 0 when absent.
         */
        private int type;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
